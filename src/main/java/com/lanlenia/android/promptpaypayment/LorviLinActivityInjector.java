package com.lanlenia.android.promptpaypayment;

/**
 * The component returned by generatedComponent() is cast to this type to inject LorviLinActivity.
 */
public interface LorviLinActivityInjector {
    void injectLorviLinActivity(LorviLinActivity activity);
}
