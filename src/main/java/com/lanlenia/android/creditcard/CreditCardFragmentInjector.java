/*
 * Contract the fragment component is cast to for injecting a CreditCardListFragment.
 */
package com.lanlenia.android.creditcard;

public interface CreditCardFragmentInjector {
    void injectFragment(CreditCardListFragment unsafeCastFragmentTo);
}
