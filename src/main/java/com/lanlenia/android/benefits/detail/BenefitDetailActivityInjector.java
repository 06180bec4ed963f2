/*
 * Lets a component fill the fields of a BenefitDetailActivity instance.
 */
package com.lanlenia.android.benefits.detail;

public interface BenefitDetailActivityInjector {

    void injectActivity(BenefitDetailActivity activity);

}
