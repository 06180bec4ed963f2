/*
 * Supplies a constant fully qualified PhoneNumberViewModel class name, which the matching key
 * class returns.
 */
package com.lanlenia.android.truemoneypayment.ui.phonenumber;

public final class PhoneNumberViewModelName {
    public static String getViewModelName() {
        return "com.lanlenia.android.truemoneypayment.ui.phonenumber.PhoneNumberViewModel";
    }
}
