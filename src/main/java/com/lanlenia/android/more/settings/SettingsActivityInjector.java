/*
 * Component contract that injects fields into a SettingsActivity.
 */
package com.lanlenia.android.more.settings;

public interface SettingsActivityInjector {
  void inject(SettingsActivity settingsActivity);
}
