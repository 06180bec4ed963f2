package com.lanlenia.android.recentorder;

import hr.d_2;

/**
 * The key depends only on the class-name string, so editing that string changes the key.
 */
public final class RecentOrderViewModelKeyProvider implements pr.a_2 {
    public static String getViewModelKey() {
        return d_2.d(RecentOrderViewModelClass.getViewModelClassName());
    }
}
