package com.lanlenia.android.authentication.ui.forgetpassword;

import dagger.internal.Preconditions;

/**
 * Provides the checked ViewModel class name used as its key.
 */
public final class ForgetPasswordViewModelKeyProvider {

    /**
     * The key is derived only from the name literal and changes whenever that literal changes.
     */
    public static String viewModelKey(){
        return Preconditions.checkNotNullFromProvides(ForgetPasswordViewModelName.viewModelClassName());
    }
}
