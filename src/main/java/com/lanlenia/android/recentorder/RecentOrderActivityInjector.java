package com.lanlenia.android.recentorder;

/**
 * The component returned by generatedComponent() is cast to this type to inject RecentOrderActivity.
 */
public interface RecentOrderActivityInjector {
    void injectRecentOrderActivity(RecentOrderActivity recentOrderActivity);
}
