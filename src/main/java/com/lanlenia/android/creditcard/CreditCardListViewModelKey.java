package com.lanlenia.android.creditcard;

import checks.HiltUtils;

import factory.ModuleInstaller;

public final class CreditCardListViewModelKey implements ModuleInstaller {
    /**
     * Key string for the credit card list view model, taken from CreditCardListViewModelName.
     */
    public static String key() {
        return HiltUtils.checkNotNull(CreditCardListViewModelName.viewModelName());
    }
}
