/*
 * Contract the fragment component is cast to for injecting an UpdateTaxInvoiceFragment.
 */
package com.lanlenia.android.checkout.taxinvoice;

public interface TaxInvoiceListFragmentInjector {
    void injectFragment(UpdateTaxInvoiceFragment unsafeCastFragmentTo);
}
