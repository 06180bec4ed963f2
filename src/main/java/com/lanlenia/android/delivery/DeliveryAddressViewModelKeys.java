package com.lanlenia.android.delivery;

import checks.HiltUtils;

import provider.ModuleInstaller;

// Supplies the view model's class name as its map key.
public final class DeliveryAddressViewModelKeys implements ModuleInstaller {
    /**
     * The key follows DeliveryAddressViewModelName, so renaming the view model changes it.
     */
    public static String getViewModelKey() {
        return HiltUtils.createKey(DeliveryAddressViewModelName.getViewModelName());
    }
}
