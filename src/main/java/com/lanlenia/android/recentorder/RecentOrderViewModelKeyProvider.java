/*
 * Returns RecentOrderViewModelClass's name unchanged once checkNotNullFromProvides has ruled out
 * null.
 */
package com.lanlenia.android.recentorder;

import dagger.internal.Preconditions;

public final class RecentOrderViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(RecentOrderViewModelClass.getViewModelClassName());
    }
}
