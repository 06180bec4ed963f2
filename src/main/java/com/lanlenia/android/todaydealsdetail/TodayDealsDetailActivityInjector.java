package com.lanlenia.android.todaydealsdetail;

// Injects the members of a TodayDealsDetailActivity.
public interface TodayDealsDetailActivityInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectTodayDealsDetailActivity(TodayDealsDetailActivity todayDealsDetailActivity);
}
