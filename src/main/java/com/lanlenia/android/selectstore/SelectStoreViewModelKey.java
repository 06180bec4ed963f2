package com.lanlenia.android.selectstore;

import provides.HiltUtils;

import modules.ModuleInstaller;

public final class SelectStoreViewModelKey implements ModuleInstaller {
  /**
   * Returns the key for {@code SelectStoreViewModel}.
   */
  public static String provideKey() {
    // The key is the name from SelectStoreViewModelClassName, passed through
    // HiltUtils.checkProvided.
    return HiltUtils.checkProvided(SelectStoreViewModelClassName.viewModelClassName());
  }
}
