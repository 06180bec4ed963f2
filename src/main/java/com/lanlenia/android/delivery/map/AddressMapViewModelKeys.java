package com.lanlenia.android.delivery.map;

import dagger.internal.Preconditions;

// Supplies the view model's class name as its map key.
public final class AddressMapViewModelKeys {
    /**
     * The key follows AddressMapViewModelName, so renaming the view model changes it.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(AddressMapViewModelName.getViewModelName());
    }
}
