package com.lanlenia.android.truemoneypayment.ui.phonenumber;

/**
 * The object returned by b() is cast to this type to inject the fragment.
 */
public interface GenericFragment_GeneratedInjector {

    void injectFragment(ReminderWalletDialogFragment reminderWalletDialogFragment);

}
