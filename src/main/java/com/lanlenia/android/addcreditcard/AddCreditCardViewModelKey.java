/*
 * Returns the AddCreditCardViewModel class name from AddCreditCardViewModelName after a non-null
 * check.
 */
package com.lanlenia.android.addcreditcard;

public final class AddCreditCardViewModelKey {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AddCreditCardViewModelName.getClassName());
    }
}
