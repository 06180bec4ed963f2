/*
 * Lets a component fill the fields of an AddFriendBenefitFragment instance.
 */
package com.lanlenia.android.benefits.addfriendbenefit;

public interface AddFriendBenefitFragmentInjector {

    void injectFragment(AddFriendBenefitFragment fragment);

}
