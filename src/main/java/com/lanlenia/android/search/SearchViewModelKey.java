package com.lanlenia.android.search;

import provides.HiltUtils;

import modules.ModuleInstaller;

public final class SearchViewModelKey implements ModuleInstaller {
  /**
   * Returns the key for {@code SearchViewModel}.
   */
  public static String provideKey() {
    // The key is the name from SearchViewModelClassName, passed through HiltUtils.checkProvided.
    return HiltUtils.checkProvided(SearchViewModelClassName.viewModelClassName());
  }
}
