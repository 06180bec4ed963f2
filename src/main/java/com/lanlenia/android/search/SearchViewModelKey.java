package com.lanlenia.android.search;

import dagger.internal.Preconditions;

public final class SearchViewModelKey {
  /**
   * Returns the key for {@code SearchViewModel}.
   */
  public static String provideKey() {
    // The key is the name from SearchViewModelClassName, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SearchViewModelClassName.viewModelClassName());
  }
}
