/*
 * Holds the fully qualified view model class name that the key class returns.
 */
package com.lanlenia.android.bogo.precart;

public final class BogoPreCartViewModelName {
  public static String viewModelClassName() {
    return "com.lanlenia.android.bogo.precart.BogoPreCartViewModel";
  }
}
