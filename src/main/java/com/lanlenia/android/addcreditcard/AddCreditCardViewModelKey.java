package com.lanlenia.android.addcreditcard;

public final class AddCreditCardViewModelKey implements pr.a_2 {
    public static String getKey() {
        // The key is derived from the class name string, not a class reference.
        return hr.d_2.d(AddCreditCardViewModelName.getClassName());
    }
}
