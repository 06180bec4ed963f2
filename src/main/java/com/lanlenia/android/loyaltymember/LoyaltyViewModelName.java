/*
 * Returns a fixed, fully qualified class-name string that LoyaltyViewModelKeyProvider passes on.
 */
package com.lanlenia.android.loyaltymember;

public final class LoyaltyViewModelName {

    public static String viewModelClassName() {
        return "com.lanlenia.android.loyaltymember.LoyaltyViewModel";
    }

}
