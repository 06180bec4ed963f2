/*
 * Supplies the fully qualified RecentOrderViewModel class name.
 */
package com.lanlenia.android.recentorder;

public final class RecentOrderViewModelClass {
    public static String getViewModelClassName() {
        return "com.lanlenia.android.recentorder.RecentOrderViewModel";
    }
}
