/*
 * Contract the activity component is cast to for injecting an AddTaxInvoiceDetailActivity.
 */
package com.lanlenia.android.checkout.taxinvoice;

public interface AddTaxInvoiceDetailActivityInjector {
    void inject(AddTaxInvoiceDetailActivity unsafeCastActivityTo);
}
