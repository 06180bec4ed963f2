/*
 * Declares the inject method HiltLoyaltyMemberFragment calls for LoyaltyLinkSuccessFragment.
 */
package com.lanlenia.android.loyaltymember;

public interface LoyaltyMemberFragmentComponent {
    void inject(LoyaltyLinkSuccessFragment loyaltyLinkSuccessFragment);
}
