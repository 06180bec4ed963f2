/*
 * Supplies AddressMapViewModel's qualified name, which AddressMapViewModelKeys returns as its key.
 */
package com.lanlenia.android.delivery.map;

public final class AddressMapViewModelName {
    public static String getViewModelName() { return "com.lanlenia.android.delivery.map.AddressMapViewModel"; }
}
