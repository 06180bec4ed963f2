/*
 * Component contract that injects an OrderStatusDeliveryFragment's dependencies.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus;

public interface OrderStatusDeliveryFragmentInjector {
    void injectFragment(OrderStatusDeliveryFragment orderStatusDeliveryFragment);
}
