package com.lanlenia.android.pickup.selectstore;

import utils.HiltUtils;

public final class PickUpSelectStoreViewModelKeyProvider implements module.ModuleInstaller {
  /**
   * Returns the key to use for {@link PickUpSelectStoreViewModel}.
   */
  public static String viewModelKey() {
    // The key is passed through HiltUtils.keyFor, not the raw class name.
    return HiltUtils.keyFor(PickUpSelectStoreViewModelKeys.viewModelKey());
  }
}
