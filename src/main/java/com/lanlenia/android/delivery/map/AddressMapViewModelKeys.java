package com.lanlenia.android.delivery.map;

import checks.HiltUtils;

import provider.ModuleInstaller;

// Supplies the view model's class name as its map key.
public final class AddressMapViewModelKeys implements ModuleInstaller {
    /**
     * The key follows AddressMapViewModelName, so renaming the view model changes it.
     */
    public static String getViewModelKey() {
        return HiltUtils.createKey(AddressMapViewModelName.getViewModelName());
    }
}
