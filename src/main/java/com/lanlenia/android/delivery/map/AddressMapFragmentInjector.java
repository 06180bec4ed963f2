/*
 * Declares the one method a component uses to inject an AddressMapFragment.
 */
package com.lanlenia.android.delivery.map;

public interface AddressMapFragmentInjector {
    void inject(AddressMapFragment addressMapFragment);
}
