package com.lanlenia.android.search;

public final class SearchViewModelClassName {
  /**
   * Returns the fully qualified class name of {@code SearchViewModel}.
   */
  public static String viewModelClassName() {
    // Must stay in step with SearchViewModel's package and class name.
    return "com.lanlenia.android.search.SearchViewModel";
  }
}
