/*
 * Declares the one method a component uses to fill a SignUpConfirmDetailFragment.
 */
package com.lanlenia.android.authentication.ui.confirmdetail;

public interface SignUpConfirmDetailFragmentInjector {
    void injectSignUpConfirmDetailFragment(SignUpConfirmDetailFragment fragment);
}
