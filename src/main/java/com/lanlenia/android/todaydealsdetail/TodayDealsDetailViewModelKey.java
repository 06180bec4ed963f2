package com.lanlenia.android.todaydealsdetail;

import provides.HiltUtils;

import modules.ModuleInstaller;

public final class TodayDealsDetailViewModelKey implements ModuleInstaller {
  /**
   * Returns the key for {@code TodayDealsDetailViewModel}.
   */
  public static String provideKey() {
    // The key is the name from TodayDealsDetailViewModelClassName, passed through
    // HiltUtils.checkProvided.
    return HiltUtils.checkProvided(TodayDealsDetailViewModelClassName.viewModelClassName());
  }
}
