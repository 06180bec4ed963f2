/*
 * Declares the one method a component uses to fill a ResetPasswordFragment.
 */
package com.lanlenia.android.authentication.ui.forgetpassword;

public interface ResetPasswordFragmentInjector {
    void injectResetPasswordFragment(ResetPasswordFragment fragment);
}
