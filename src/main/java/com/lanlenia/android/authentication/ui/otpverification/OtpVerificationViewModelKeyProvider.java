package com.lanlenia.android.authentication.ui.otpverification;

import dagger.internal.Preconditions;

/**
 * Provides the checked ViewModel class name used as its key.
 */
public final class OtpVerificationViewModelKeyProvider {

    /**
     * The key is derived only from the name literal and changes whenever that literal changes.
     */
    public static String viewModelKey(){
        return Preconditions.checkNotNullFromProvides(OtpVerificationViewModelName.viewModelClassName());
    }
}
