package com.lanlenia.android.splashscreen;

public final class SplashViewModelClassName {
  /**
   * Returns the fully qualified class name of {@code SplashScreenViewModel}.
   */
  public static String viewModelClassName() {
    // Names SplashScreenViewModel, not SplashViewModel; keep it in step with that class.
    return "com.lanlenia.android.splashscreen.SplashScreenViewModel";
  }
}
