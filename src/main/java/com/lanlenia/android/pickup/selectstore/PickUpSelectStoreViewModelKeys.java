package com.lanlenia.android.pickup.selectstore;

/**
 * A class providing the keys for {@link PickUpSelectStoreViewModel}.
 */
public final class PickUpSelectStoreViewModelKeys {
  /**
   * Returns the key to use for {@link PickUpSelectStoreViewModel}.
   */
  public static String viewModelKey() {
    // Fully qualified view model class name, used as the raw key.
    return "com.lanlenia.android.pickup.selectstore.PickUpSelectStoreViewModel";
  }
}
