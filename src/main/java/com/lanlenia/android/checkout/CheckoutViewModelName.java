/*
 * Returns the fully qualified class name of the checkout view model as a constant string.
 */
package com.lanlenia.android.checkout;

public final class CheckoutViewModelName {
  public static String getViewModelClassName() {
    return "com.lanlenia.android.checkout.CheckoutViewModel";
  }
}
