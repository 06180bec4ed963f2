/*
 * Supplies the fully qualified CreditCardListViewModel class name as a constant string.
 */
package com.lanlenia.android.creditcard;

public final class CreditCardListViewModelName {
    public static String viewModelName() {
        return "com.lanlenia.android.creditcard.CreditCardListViewModel";
    }
}
