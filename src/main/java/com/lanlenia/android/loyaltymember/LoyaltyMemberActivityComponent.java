/*
 * Declares the inject method Hilt_LoyaltyMemberActivity calls for LoyaltyMemberActivity.
 */
package com.lanlenia.android.loyaltymember;

public interface LoyaltyMemberActivityComponent {
    void inject(LoyaltyMemberActivity loyaltyMemberActivity);
}
