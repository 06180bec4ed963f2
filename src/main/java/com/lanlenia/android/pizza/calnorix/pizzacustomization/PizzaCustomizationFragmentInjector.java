/*
 * Component contract that injects a PizzaCustomizationFragment's dependencies.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization;

public interface PizzaCustomizationFragmentInjector {
    void injectFragment(PizzaCustomizationFragment pizzaCustomizationFragment);
}
