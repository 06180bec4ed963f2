/*
 * Declares the call that injects a SignInFragment instance.
 */
package com.lanlenia.android.authentication.ui.signin;

public interface SignInFragment_GeneratedInjector {
  void inject(SignInFragment fragment);
}
