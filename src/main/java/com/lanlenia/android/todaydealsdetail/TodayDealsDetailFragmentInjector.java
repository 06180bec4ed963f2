package com.lanlenia.android.todaydealsdetail;

// Injects the members of a TodayDealsDetailFragment.
public interface TodayDealsDetailFragmentInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectTodayDealsDetailFragment(TodayDealsDetailFragment todayDealsDetailFragment);
}
