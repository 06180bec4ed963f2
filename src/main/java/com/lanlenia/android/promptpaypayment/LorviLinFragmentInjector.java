package com.lanlenia.android.promptpaypayment;

/**
 * The component returned by b() is cast to this type to inject LorviLinFragment.
 */
public interface LorviLinFragmentInjector {
    void injectLorviLinFragment(LorviLinFragment fragment);
}
