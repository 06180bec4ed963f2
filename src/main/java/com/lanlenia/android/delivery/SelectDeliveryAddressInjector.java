/*
 * Declares the one method a component uses to inject a SelectDeliveryAddressActivity.
 */
package com.lanlenia.android.delivery;

public interface SelectDeliveryAddressInjector {
    void inject(SelectDeliveryAddressActivity selectDeliveryAddressActivity);
}
