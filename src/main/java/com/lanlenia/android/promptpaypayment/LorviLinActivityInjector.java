package com.lanlenia.android.promptpaypayment;

/**
 * The component returned by b() is cast to this type to inject LorviLinActivity.
 */
public interface LorviLinActivityInjector {
    void injectLorviLinActivity(LorviLinActivity activity);
}
