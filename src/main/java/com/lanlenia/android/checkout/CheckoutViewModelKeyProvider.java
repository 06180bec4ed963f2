/*
 * Returns the checkout view model's class name as its key, passed through Dagger's non-null check
 * for provided values.
 */
package com.lanlenia.android.checkout;

public final class CheckoutViewModelKeyProvider {
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CheckoutViewModelName.getViewModelClassName());
  }
}
