/*
 * Declares the one method a component uses to inject a DealDetailActivity's dependencies.
 */
package com.lanlenia.android.deals.detail;

public interface DealDetailActivityInjector {
    void inject(DealDetailActivity dealDetailActivity);
}
