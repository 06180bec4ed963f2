/*
 * Returns the fully qualified class name of the pending checkout view model as a constant string.
 */
package com.lanlenia.android.checkout.pending;

public final class CheckoutPendingViewModelName {
  public static String getViewModelClassName() {
    return "com.lanlenia.android.checkout.pending.CheckoutPendingViewModel";
  }
}
