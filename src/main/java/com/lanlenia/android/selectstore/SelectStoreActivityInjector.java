package com.lanlenia.android.selectstore;

// Injects the members of a SelectStoreActivity.
public interface SelectStoreActivityInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectSelectStoreActivity(SelectStoreActivity selectStoreActivity);
}
