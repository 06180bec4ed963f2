/*
 * Supplies OrderStatusViewModel's fully qualified class name as a string key.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus;

public final class OrderStatusViewModelKey {
    public static String viewModelName() {
        return "com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusViewModel";
    }
}
