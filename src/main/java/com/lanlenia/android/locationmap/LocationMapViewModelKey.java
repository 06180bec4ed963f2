package com.lanlenia.android.locationmap;

import checks.HiltUtils;

import providers.ModuleInstaller;

public final class LocationMapViewModelKey implements ModuleInstaller {
  /**
   * Returns the view model's class name as a non-null key.
   */
  public static String getKey() {
    // Changing the name string changes this key as well.
    return HiltUtils.checkNotNull(LocationMapViewModelName.getClassName());
  }
}
