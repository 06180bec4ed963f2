/*
 * Component contract that injects a PizzaCustomizationActivity's dependencies.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization;

public interface PizzaCustomizationActivityInjector {
    void injectActivity(PizzaCustomizationActivity pizzaCustomizationActivity);
}
