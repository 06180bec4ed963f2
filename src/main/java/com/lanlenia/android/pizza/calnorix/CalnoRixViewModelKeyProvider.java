package com.lanlenia.android.pizza.calnorix;

import utils.HiltUtils;

import module.ModuleInstaller;

public final class CalnoRixViewModelKeyProvider implements ModuleInstaller {
  /**
   * Returns the key to use for {@link CalnoRixViewModel}.
   */
  public static String viewModelKey() {
    // The key is passed through HiltUtils.keyFor, not the raw class name.
    return HiltUtils.keyFor(CalnoRixViewModelKeys.viewModelKey());
  }
}
