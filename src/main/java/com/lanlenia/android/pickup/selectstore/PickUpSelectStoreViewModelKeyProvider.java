package com.lanlenia.android.pickup.selectstore;

import dagger.internal.Preconditions;

public final class PickUpSelectStoreViewModelKeyProvider {
  /**
   * Returns the key to use for {@link PickUpSelectStoreViewModel}.
   */
  public static String viewModelKey() {
    // The key is passed through Preconditions.checkNotNullFromProvides, not the raw class name.
    return Preconditions.checkNotNullFromProvides(PickUpSelectStoreViewModelKeys.viewModelKey());
  }
}
