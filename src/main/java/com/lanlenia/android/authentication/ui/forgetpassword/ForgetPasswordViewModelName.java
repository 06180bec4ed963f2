package com.lanlenia.android.authentication.ui.forgetpassword;

/**
 * Supplies the class name of the forget password ViewModel.
 */
public final class ForgetPasswordViewModelName {

    /**
     * This is a string literal, so renaming or moving the ViewModel class will not update it.
     */
    public static String viewModelClassName(){
        return "com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordViewModel";
    }
}
