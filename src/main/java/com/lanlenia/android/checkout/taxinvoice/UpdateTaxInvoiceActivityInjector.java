/*
 * Contract the activity component is cast to for injecting an UpdateTaxInvoiceActivity.
 */
package com.lanlenia.android.checkout.taxinvoice;

public interface UpdateTaxInvoiceActivityInjector {
    void inject(UpdateTaxInvoiceActivity unsafeCastActivityTo);
}
