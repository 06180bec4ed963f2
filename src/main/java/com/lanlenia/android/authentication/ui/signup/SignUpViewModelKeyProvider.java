/*
 * Returns the sign-up view model's class name as a key, and fails on null.
 */
package com.lanlenia.android.authentication.ui.signup;

import dagger.internal.Preconditions;

public final class SignUpViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SignUpViewModelName.getViewModelClassName());
  }
}
