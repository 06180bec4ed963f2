/*
 * Declares the one method a component uses to inject an AddressMapActivity.
 */
package com.lanlenia.android.delivery.map;

public interface AddressMapInjector {
    void inject(AddressMapActivity addressMapActivity);
}
