/*
 * Declares the one method a component uses to inject a SelectDeliveryAddressFragment.
 */
package com.lanlenia.android.delivery;

public interface DeliveryDetailFragmentInjector {
    void inject(SelectDeliveryAddressFragment selectDeliveryAddressFragment);
}
