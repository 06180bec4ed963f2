/*
 * Declares the one method a component uses to inject an AddEditDeliveryAddressFragment.
 */
package com.lanlenia.android.delivery;

public interface DeliveryListFragmentInjector {
    void inject(AddEditDeliveryAddressFragment addEditDeliveryAddressFragment);
}
