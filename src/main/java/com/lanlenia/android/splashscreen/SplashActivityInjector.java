package com.lanlenia.android.splashscreen;

// Injects the members of a SplashActivity.
public interface SplashActivityInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
