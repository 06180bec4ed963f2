/*
 * Lets a component fill the fields of a ShareBenefitFragment instance.
 */
package com.lanlenia.android.benefits.sharebenefit;

public interface ShareBenefitFragmentInjector {

    void injectFragment(ShareBenefitFragment fragment);

}
