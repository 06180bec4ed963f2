/*
 * Lets a component fill the fields of a BenefitDetailFragment instance.
 */
package com.lanlenia.android.benefits.detail;

public interface BenefitDetailFragmentInjector {

    void injectFragment(BenefitDetailFragment fragment);

}
