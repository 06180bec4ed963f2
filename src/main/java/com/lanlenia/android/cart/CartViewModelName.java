/*
 * Holds the fully qualified view model class name that the key class returns.
 */
package com.lanlenia.android.cart;

public final class CartViewModelName {
  public static String viewModelClassName() {
    return "com.lanlenia.android.cart.CartViewModel";
  }
}
