/*
 * Returns the ShowOnMapViewModel class name after Dagger's not-null check for provided values,
 * which this constant always passes.
 */
package com.lanlenia.android.pizza.cyvorio.showonmap;

import dagger.internal.Preconditions;

public final class ShowOnMapViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ShowOnMapViewModelClassName.getClassName());
  }
}
