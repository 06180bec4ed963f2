/*
 * Declares the one method a component uses to inject an AddDeliveryAddressActivity.
 */
package com.lanlenia.android.delivery;

public interface AddDeliveryAddressInjector {
    void inject(AddDeliveryAddressActivity addDeliveryAddressActivity);
}
