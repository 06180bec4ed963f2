/*
 * Declares the inject method Hilt_LoyaltyLinkSuccessActivity calls for LoyaltyLinkSuccessActivity.
 */
package com.lanlenia.android.loyaltymember;

public interface LoyaltyLinkSuccessActivityComponent {
    void inject(LoyaltyLinkSuccessActivity loyaltyLinkSuccessActivity);
}
