package com.lanlenia.android.pizza.cyvorio.orderstatus;

import hr.d_2;

public final class OrderStatusViewModelQualifier implements pr.a_2 {
    /**
     * The value depends only on OrderStatusViewModelKey's name, so changing that string changes
     * this.
     */
    public static String viewModelKey() {
        return d_2.d(
                OrderStatusViewModelKey.viewModelName());
    }
}
