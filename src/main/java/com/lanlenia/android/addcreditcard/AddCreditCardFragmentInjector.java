/*
 * Declares the single call that injects dependencies into an AddCreditCardFragment.
 */
package com.lanlenia.android.addcreditcard;

public interface AddCreditCardFragmentInjector {

    public void injectFragment(AddCreditCardFragment addCreditCardFragment);
}
