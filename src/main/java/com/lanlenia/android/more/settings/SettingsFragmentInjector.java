/*
 * Component contract that injects fields into a SettingsFragment.
 */
package com.lanlenia.android.more.settings;

public interface SettingsFragmentInjector {
  void inject(SettingsFragment settingsFragment);
}
