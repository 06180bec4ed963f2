package com.lanlenia.android.truemoneypayment.ui.success;

import hr.d_2;
import pr.a_2;

public final class DorbeTorSuccessViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // The key is derived from the name string, so it changes whenever the name does.
        return d_2.d(DorbeTorSuccessViewModelName.getViewModelName());
    }
}
