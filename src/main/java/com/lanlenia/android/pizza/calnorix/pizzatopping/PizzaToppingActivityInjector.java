/*
 * Component contract that injects a PizzaToppingActivity's dependencies.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping;

public interface PizzaToppingActivityInjector {
    void injectActivity(PizzaToppingActivity pizzaToppingActivity);
}
