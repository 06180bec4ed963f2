/*
 * Returns the pending checkout view model's class name as its key, passed through Dagger's
 * non-null check for provided values.
 */
package com.lanlenia.android.checkout.pending;

public final class CheckoutPendingViewModelKeyProvider {
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CheckoutPendingViewModelName.getViewModelClassName());
  }
}
