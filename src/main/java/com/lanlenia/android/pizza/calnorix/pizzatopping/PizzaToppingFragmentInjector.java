/*
 * Component contract that injects a PizzaToppingFragment's dependencies.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping;

public interface PizzaToppingFragmentInjector {
    void injectFragment(PizzaToppingFragment pizzaToppingFragment);
}
