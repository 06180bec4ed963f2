package com.lanlenia.android.delivery.search;

import checks.HiltUtils;

import providers.ModuleInstaller;

public final class SearchAddressViewModelKey implements ModuleInstaller {
  /**
   * Returns the view model's class name as a non-null key.
   */
  public static String getKey() {
    // Changing the name string changes this key as well.
    return HiltUtils.checkNotNull(SearchAddressViewModelName.getClassName());
  }
}
