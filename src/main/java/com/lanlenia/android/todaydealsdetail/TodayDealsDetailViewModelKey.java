package com.lanlenia.android.todaydealsdetail;

import dagger.internal.Preconditions;

public final class TodayDealsDetailViewModelKey {
  /**
   * Returns the key for {@code TodayDealsDetailViewModel}.
   */
  public static String provideKey() {
    // The key is the name from TodayDealsDetailViewModelClassName, passed through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(TodayDealsDetailViewModelClassName.viewModelClassName());
  }
}
