/*
 * Returns the TaxInvoiceViewModel class name as a key, failing if it is null.
 */
package com.lanlenia.android.checkout.taxinvoice;

import dagger.internal.Preconditions;

public final class TaxInvoiceViewModelKey {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(TaxInvoiceViewModelName.viewModelName());
    }
}
