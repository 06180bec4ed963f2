package com.lanlenia.android.selectstore;

public final class SelectStoreViewModelClassName {
  /**
   * Returns the fully qualified class name of {@code SelectStoreViewModel}.
   */
  public static String viewModelClassName() {
    // Must stay in step with SelectStoreViewModel's package and class name.
    return "com.lanlenia.android.selectstore.SelectStoreViewModel";
  }
}
