package com.lanlenia.android.selectstore;

// Injects the members of a SelectStoreFragment.
public interface SelectStoreFragmentInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectSelectStoreFragment(SelectStoreFragment selectStoreFragment);
}
