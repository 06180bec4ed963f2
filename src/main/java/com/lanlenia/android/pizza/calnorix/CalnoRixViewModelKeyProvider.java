package com.lanlenia.android.pizza.calnorix;

import dagger.internal.Preconditions;

public final class CalnoRixViewModelKeyProvider {
  /**
   * Returns the key to use for {@link CalnoRixViewModel}.
   */
  public static String viewModelKey() {
    // The key is passed through Preconditions.checkNotNullFromProvides, not the raw class name.
    return Preconditions.checkNotNullFromProvides(CalnoRixViewModelKeys.viewModelKey());
  }
}
