/*
 * Declares the single method that injects a SearchAddressActivity's dependencies.
 */
package com.lanlenia.android.delivery.search;

public interface SearchAddressActivityComponent {
  void injectActivity(SearchAddressActivity searchAddressActivity);
}
