/*
 * Supplies the search address view model's fully qualified class name.
 */
package com.lanlenia.android.delivery.search;

public final class SearchAddressViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.delivery.search.SearchAddressViewModel";
  }
}
