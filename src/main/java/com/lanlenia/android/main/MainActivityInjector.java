/*
 * Contract a component must meet so Hilt_MainActivity can inject a MainActivity.
 */
package com.lanlenia.android.main;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
