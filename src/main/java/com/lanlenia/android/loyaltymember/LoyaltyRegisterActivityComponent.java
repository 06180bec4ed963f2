/*
 * Declares the inject method Hilt_LoyaltyRegisterActivity calls for LoyaltyRegisterActivity.
 */
package com.lanlenia.android.loyaltymember;

public interface LoyaltyRegisterActivityComponent {
    void inject(LoyaltyRegisterActivity loyaltyRegisterActivity);
}
