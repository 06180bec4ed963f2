package com.lanlenia.android.recentorder;

/**
 * The component returned by generatedComponent() is cast to this type to inject RecentOrderFragment.
 */
public interface RecentOrderFragmentInjector {
    void injectRecentOrderFragment(RecentOrderFragment recentOrderFragment);
}
