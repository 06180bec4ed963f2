package com.lanlenia.android.truemoneypayment.ui.phonenumber;

/**
 * The object returned by generatedComponent() is cast to this type to inject the fragment.
 */
public interface GenericFragment_GeneratedInjector {

    void injectFragment(ReminderWalletDialogFragment reminderWalletDialogFragment);

}
