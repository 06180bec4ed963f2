/*
 * Returns the view model key, which is the view model class name; it throws if that name is null.
 */
package com.lanlenia.android.bogo.precart;

import dagger.internal.Preconditions;

public final class BogoPreCartViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(BogoPreCartViewModelName.viewModelClassName());
  }
}
