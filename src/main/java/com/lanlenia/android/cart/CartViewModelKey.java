/*
 * Returns the view model key, which is the class name; it throws if that name is null.
 */
package com.lanlenia.android.cart;

import dagger.internal.Preconditions;

public final class CartViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(CartViewModelName.viewModelClassName());
  }
}
