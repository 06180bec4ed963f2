package com.lanlenia.android.pizza.calnorix.pizzatopping;

import hr.d_2;

public final class PizzaToppingViewModelQualifier implements pr.a_2 {
    /**
     * The value depends only on PizzaToppingViewModelKey's name, so changing that string changes
     * this.
     */
    public static String bindPizzaToppingViewModelQualifier() {
        return d_2.d(
                PizzaToppingViewModelKey.viewModelName());
    }
}
