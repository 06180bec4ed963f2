/*
 * Supplies DeliveryAddressViewModel's qualified name, which DeliveryAddressViewModelKeys returns
 * as its key.
 */
package com.lanlenia.android.delivery;

public final class DeliveryAddressViewModelName {
    public static String getViewModelName() { return "com.lanlenia.android.delivery.DeliveryAddressViewModel"; }
}
