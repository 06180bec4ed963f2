package com.lanlenia.android.search;

// Injects the members of a SearchActivity.
public interface SearchActivityInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectSearchActivity(SearchActivity searchActivity);
}
