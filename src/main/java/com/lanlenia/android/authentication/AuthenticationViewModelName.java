/*
 * Returns a fixed string holding the fully qualified name of AuthenticationViewModel.
 */
package com.lanlenia.android.authentication;

public final class AuthenticationViewModelName {

    public static String getClassName() {
        return "com.lanlenia.android.authentication.AuthenticationViewModel";
    }
}
