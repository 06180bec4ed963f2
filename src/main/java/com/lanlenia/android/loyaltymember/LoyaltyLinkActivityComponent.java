/*
 * Declares the one inject method Hilt_LoyaltyLinkActivity calls for LoyaltyLinkActivity.
 */
package com.lanlenia.android.loyaltymember;

public interface LoyaltyLinkActivityComponent {
    void inject(LoyaltyLinkActivity loyaltyLinkActivity);
}
