package com.lanlenia.android.search;

// Injects the members of a SearchFragment.
public interface SearchFragmentInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectSearchFragment(SearchFragment searchFragment);
}
