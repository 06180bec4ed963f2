/*
 * Returns the AuthenticationViewModel class name from AuthenticationViewModelName after a non-null
 * check.
 */
package com.lanlenia.android.authentication;

public final class AuthenticationViewModelKey {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AuthenticationViewModelName.getClassName());
    }
}
