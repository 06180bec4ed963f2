/*
 * Component contract that injects an OrderStatusActivity's dependencies.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus;

public interface OrderStatusActivityInjector {
    void injectActivity(OrderStatusActivity orderStatusActivity);
}
