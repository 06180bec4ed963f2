/*
 * Returns the CreditCardListViewModel class name as a key, failing if it is null.
 */
package com.lanlenia.android.creditcard;

import dagger.internal.Preconditions;

public final class CreditCardListViewModelKey {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(CreditCardListViewModelName.viewModelName());
    }
}
