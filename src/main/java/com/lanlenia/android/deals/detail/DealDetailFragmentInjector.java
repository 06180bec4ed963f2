/*
 * Declares the one method a component uses to inject a DealDetailFragment's dependencies.
 */
package com.lanlenia.android.deals.detail;

public interface DealDetailFragmentInjector {
    void inject(DealDetailFragment dealDetailFragment);
}
