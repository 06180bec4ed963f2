/*
 * Declares the inject method LoyaltyPagerFragmentBase calls for LoyaltyRegisterFragment.
 */
package com.lanlenia.android.loyaltymember;

public interface LoyaltyPagerFragmentComponent{
    void inject(LoyaltyRegisterFragment loyaltyRegisterFragment);
}
