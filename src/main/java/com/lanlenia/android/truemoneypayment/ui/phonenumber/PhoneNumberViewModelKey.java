package com.lanlenia.android.truemoneypayment.ui.phonenumber;

import hr.d_2;
import pr.a_2;

public final class PhoneNumberViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // The key is derived from the name string, so it changes whenever the name does.
        return d_2.d(PhoneNumberViewModelName.getViewModelName());
    }
}
