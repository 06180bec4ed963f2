package com.lanlenia.android.checkout.taxinvoice;

import checks.HiltUtils;

import factory.ModuleInstaller;

public final class TaxInvoiceViewModelKey implements ModuleInstaller {
    /**
     * Key string for the tax invoice view model, taken from TaxInvoiceViewModelName.
     */
    public static String key() {
        return HiltUtils.checkNotNull(TaxInvoiceViewModelName.viewModelName());
    }
}
