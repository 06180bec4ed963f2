/*
 * Contract a component must meet so Hilt_AccountActivity can inject an AccountActivity.
 */
package com.lanlenia.android.more.account;

public interface AccountActivityInjector {
    void inject(AccountActivity accountActivity);
}
