/*
 * Contract the fragment component is cast to for injecting an AddTaxInvoiceFragment.
 */
package com.lanlenia.android.checkout.taxinvoice;

public interface FragmentInjector {
    void injectFragment(AddTaxInvoiceFragment unsafeCastFragmentTo);
}
