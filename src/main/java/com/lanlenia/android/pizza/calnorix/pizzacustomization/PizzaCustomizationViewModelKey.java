/*
 * Supplies the PizzaCustomizationViewModel's fully qualified class name as a string key.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization;

public final class PizzaCustomizationViewModelKey {
    public static String viewModelName() {
        return "com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel";
    }
}
