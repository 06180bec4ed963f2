/*
 * Returns the fully qualified RabbitMemberBindingViewModel class name as a constant string.
 */
package com.lanlenia.android.rabbit.ui.memberbinding;

public final class RabbitMemberBindingViewModelClass {
    public static String getViewModelClassName() {
        return "com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingViewModel";
    }
}
