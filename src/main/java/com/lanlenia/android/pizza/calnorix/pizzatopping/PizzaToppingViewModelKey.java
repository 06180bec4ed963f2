/*
 * Supplies PizzaToppingViewModel's fully qualified class name as a string key.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping;

public final class PizzaToppingViewModelKey {
    public static String viewModelName() {
        return "com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingViewModel";
    }
}
