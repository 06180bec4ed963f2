package com.lanlenia.android.pizza.calnorix;

/**
 * A class providing the keys for {@link CalnoRixViewModel}.
 */
public final class CalnoRixViewModelKeys {
  /**
   * Returns the key to use for {@link CalnoRixViewModel}.
   */
  public static String viewModelKey() {
    // Fully qualified view model class name, used as the raw key.
    return "com.lanlenia.android.pizza.calnorix.CalnoRixViewModel";
  }
}
