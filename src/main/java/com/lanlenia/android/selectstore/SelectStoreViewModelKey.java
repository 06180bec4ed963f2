package com.lanlenia.android.selectstore;

import dagger.internal.Preconditions;

public final class SelectStoreViewModelKey {
  /**
   * Returns the key for {@code SelectStoreViewModel}.
   */
  public static String provideKey() {
    // The key is the name from SelectStoreViewModelClassName, passed through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SelectStoreViewModelClassName.viewModelClassName());
  }
}
