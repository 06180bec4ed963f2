package com.lanlenia.android.authentication.ui.confirmdetail;

/**
 * Supplies the class name of the sign-up confirm detail ViewModel.
 */
public final class SignUpConfirmDetailViewModelName {

    /**
     * This is a string literal, so renaming or moving the ViewModel class will not update it.
     */
    public static String viewModelClassName(){
        return "com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailViewModel";
    }
}
