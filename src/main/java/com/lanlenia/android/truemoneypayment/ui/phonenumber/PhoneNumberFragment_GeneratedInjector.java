package com.lanlenia.android.truemoneypayment.ui.phonenumber;

/**
 * The object returned by generatedComponent() is cast to this type to inject PhoneNumberFragment.
 */
public interface PhoneNumberFragment_GeneratedInjector {

    void injectPhoneNumberFragment(PhoneNumberFragment phoneNumberFragment);

}
