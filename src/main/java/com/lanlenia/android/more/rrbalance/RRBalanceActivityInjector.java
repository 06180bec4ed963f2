/*
 * Contract a component must meet so Hilt_RRBalanceActivity can inject an RRBalanceActivity.
 */
package com.lanlenia.android.more.rrbalance;

public interface RRBalanceActivityInjector {
    void inject(RRBalanceActivity rrBalanceActivity);
}
