package com.lanlenia.android.todaydealsdetail;

public final class TodayDealsDetailViewModelClassName {
  /**
   * Returns the fully qualified class name of {@code TodayDealsDetailViewModel}.
   */
  public static String viewModelClassName() {
    // Must stay in step with TodayDealsDetailViewModel's package and class name.
    return "com.lanlenia.android.todaydealsdetail.TodayDealsDetailViewModel";
  }
}
