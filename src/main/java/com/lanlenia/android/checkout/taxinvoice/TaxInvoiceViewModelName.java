/*
 * Supplies the fully qualified TaxInvoiceViewModel class name as a constant string.
 */
package com.lanlenia.android.checkout.taxinvoice;

public final class TaxInvoiceViewModelName {
    public static String viewModelName() {
        return "com.lanlenia.android.checkout.taxinvoice.TaxInvoiceViewModel";
    }
}
