/*
 * Returns LoyaltyViewModelName's class-name string after a null check that throws if it were null.
 */
package com.lanlenia.android.loyaltymember;

import dagger.internal.Preconditions;

public final class LoyaltyViewModelKeyProvider {

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(LoyaltyViewModelName.viewModelClassName());
    }

}
