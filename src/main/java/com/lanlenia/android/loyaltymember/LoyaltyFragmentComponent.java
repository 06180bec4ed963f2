/*
 * Declares the one inject method LoyaltyInjectableFragment calls for LoyaltyMemberFragment.
 */
package com.lanlenia.android.loyaltymember;

public interface LoyaltyFragmentComponent {
    void inject(LoyaltyMemberFragment loyaltyMemberFragment);
}
