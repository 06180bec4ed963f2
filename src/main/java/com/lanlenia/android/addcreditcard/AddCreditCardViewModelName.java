/*
 * Returns a fixed string holding the fully qualified name of AddCreditCardViewModel.
 */
package com.lanlenia.android.addcreditcard;

public final class AddCreditCardViewModelName {

    public static String getClassName() {
        return "com.lanlenia.android.addcreditcard.AddCreditCardViewModel";
    }
}
