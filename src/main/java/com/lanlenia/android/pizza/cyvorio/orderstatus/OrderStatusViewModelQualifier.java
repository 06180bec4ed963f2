/*
 * Provides the view model key through Dagger's provider null check, which throws on null.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus;

import dagger.internal.Preconditions;

public final class OrderStatusViewModelQualifier {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(
                OrderStatusViewModelKey.viewModelName());
    }
}
