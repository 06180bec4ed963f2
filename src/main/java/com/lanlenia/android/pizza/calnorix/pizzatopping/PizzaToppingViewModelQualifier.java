/*
 * Provides the view model key through Dagger's provider null check, which throws on null.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping;

import dagger.internal.Preconditions;

public final class PizzaToppingViewModelQualifier {
    public static String bindPizzaToppingViewModelQualifier() {
        return Preconditions.checkNotNullFromProvides(
                PizzaToppingViewModelKey.viewModelName());
    }
}
