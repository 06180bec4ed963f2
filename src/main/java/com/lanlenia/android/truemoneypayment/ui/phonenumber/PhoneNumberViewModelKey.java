/*
 * Returns the view-model class name as a key; Dagger's provides check throws on null.
 */
package com.lanlenia.android.truemoneypayment.ui.phonenumber;

import dagger.internal.Preconditions;

public final class PhoneNumberViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(PhoneNumberViewModelName.getViewModelName());
    }
}
