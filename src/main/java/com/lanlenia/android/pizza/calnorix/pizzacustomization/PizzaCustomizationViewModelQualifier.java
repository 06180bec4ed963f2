package com.lanlenia.android.pizza.calnorix.pizzacustomization;

import hr.d_2;

public final class PizzaCustomizationViewModelQualifier implements pr.a_2 {
    /**
     * The value depends only on PizzaCustomizationViewModelKey's name, so changing that string
     * changes this.
     */
    public static String bindPizzaCustomizationViewModelQualifier() {
        return d_2.d(
                PizzaCustomizationViewModelKey.viewModelName());
    }
}
