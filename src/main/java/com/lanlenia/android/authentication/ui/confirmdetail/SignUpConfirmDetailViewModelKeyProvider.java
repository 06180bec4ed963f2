package com.lanlenia.android.authentication.ui.confirmdetail;

import hr.d_2;

import pr.a_2;

/**
 * Provides the checked ViewModel class name used as its key.
 */
public final class SignUpConfirmDetailViewModelKeyProvider implements a_2 {

    /**
     * The key is derived only from the name literal and changes whenever that literal changes.
     */
    public static String viewModelKey(){
        return d_2.d(SignUpConfirmDetailViewModelName.viewModelClassName());
    }
}
