package com.lanlenia.android.authentication;

public final class AuthenticationViewModelKey implements pr.a_2 {
    public static String getKey() {
        // The key is computed from the class name string in AuthenticationViewModelName.
        return hr.d_2.d(AuthenticationViewModelName.getClassName());
    }
}
