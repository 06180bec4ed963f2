/*
 * Contract the activity component is cast to for injecting a CreditCardListActivity.
 */
package com.lanlenia.android.creditcard;

public interface CreditCardListActivityInjector {
    void inject(CreditCardListActivity unsafeCastActivityTo);
}
