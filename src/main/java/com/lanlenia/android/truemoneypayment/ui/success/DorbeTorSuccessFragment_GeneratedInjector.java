package com.lanlenia.android.truemoneypayment.ui.success;

/**
 * The object returned by generatedComponent() is cast to this type to inject DorbeTorSuccessFragment.
 */
public interface DorbeTorSuccessFragment_GeneratedInjector {

    void injectDorbeTorSuccessFragment(DorbeTorSuccessFragment dorbeTorSuccessFragment);

}
