/*
 * Lets a component fill the fields of an AddFriendBenefitActivity instance.
 */
package com.lanlenia.android.benefits.addfriendbenefit;

public interface AddFriendBenefitActivityInjector {

    void injectActivity(AddFriendBenefitActivity activity);

}
