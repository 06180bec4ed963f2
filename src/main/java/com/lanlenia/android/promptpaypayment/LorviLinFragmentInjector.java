package com.lanlenia.android.promptpaypayment;

/**
 * The component returned by generatedComponent() is cast to this type to inject LorviLinFragment.
 */
public interface LorviLinFragmentInjector {
    void injectLorviLinFragment(LorviLinFragment fragment);
}
