package com.lanlenia.android.delivery;

import dagger.internal.Preconditions;

// Supplies the view model's class name as its map key.
public final class DeliveryAddressViewModelKeys {
    /**
     * The key follows DeliveryAddressViewModelName, so renaming the view model changes it.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(DeliveryAddressViewModelName.getViewModelName());
    }
}
