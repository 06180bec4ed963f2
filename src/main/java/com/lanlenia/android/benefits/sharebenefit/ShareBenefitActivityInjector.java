/*
 * Lets a component fill the fields of a ShareBenefitActivity instance.
 */
package com.lanlenia.android.benefits.sharebenefit;

public interface ShareBenefitActivityInjector {

    void injectActivity(ShareBenefitActivity activity);

}
