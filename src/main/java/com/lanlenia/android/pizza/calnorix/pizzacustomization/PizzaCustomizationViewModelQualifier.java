/*
 * Provides that view model key string, passed through Dagger's provider null check, which throws
 * if it is null.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization;

import dagger.internal.Preconditions;

public final class PizzaCustomizationViewModelQualifier {
    public static String bindPizzaCustomizationViewModelQualifier() {
        return Preconditions.checkNotNullFromProvides(
                PizzaCustomizationViewModelKey.viewModelName());
    }
}
