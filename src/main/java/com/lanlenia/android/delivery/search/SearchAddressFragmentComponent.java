/*
 * Declares the single method that injects a SearchAddressFragment's dependencies.
 */
package com.lanlenia.android.delivery.search;

public interface SearchAddressFragmentComponent {
  void injectFragment(SearchAddressFragment searchAddressFragment);
}
