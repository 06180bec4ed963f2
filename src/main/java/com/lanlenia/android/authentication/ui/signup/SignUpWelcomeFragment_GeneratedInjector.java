/*
 * Declares the call that injects a SignUpWelcomeFragment instance.
 */
package com.lanlenia.android.authentication.ui.signup;

public interface SignUpWelcomeFragment_GeneratedInjector {
  void inject(SignUpWelcomeFragment fragment);
}
