package com.lanlenia.android.locationmap;

import dagger.internal.Preconditions;

public final class LocationMapViewModelKey {
  /**
   * Returns the view model's class name as a non-null key.
   */
  public static String getKey() {
    // Changing the name string changes this key as well.
    return Preconditions.checkNotNullFromProvides(LocationMapViewModelName.getClassName());
  }
}
