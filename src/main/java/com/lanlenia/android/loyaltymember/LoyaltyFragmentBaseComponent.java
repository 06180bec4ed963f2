/*
 * Declares the one inject method that LoyaltyFragmentBase calls for LoyaltyLinkFragment.
 */
package com.lanlenia.android.loyaltymember;

public interface LoyaltyFragmentBaseComponent {
    void inject(LoyaltyLinkFragment loyaltyLinkFragment);
}
