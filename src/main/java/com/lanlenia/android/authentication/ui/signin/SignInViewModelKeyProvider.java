/*
 * Returns the sign-in view model's class name as a key, and fails on null.
 */
package com.lanlenia.android.authentication.ui.signin;

import dagger.internal.Preconditions;

public final class SignInViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SignInViewModelName.getViewModelClassName());
  }
}
