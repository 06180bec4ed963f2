/*
 * Declares the one method a component uses to fill an OtpVerificationFragment.
 */
package com.lanlenia.android.authentication.ui.otpverification;

public interface OtpVerificationFragmentInjector {
    void injectOtpVerificationFragment(OtpVerificationFragment fragment);
}
