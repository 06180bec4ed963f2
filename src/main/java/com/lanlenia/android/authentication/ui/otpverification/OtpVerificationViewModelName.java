package com.lanlenia.android.authentication.ui.otpverification;

/**
 * Supplies the class name of the OTP verification ViewModel.
 */
public final class OtpVerificationViewModelName {

    /**
     * This is a string literal, so renaming or moving the ViewModel class will not update it.
     */
    public static String viewModelClassName(){
        return "com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModel";
    }
}
