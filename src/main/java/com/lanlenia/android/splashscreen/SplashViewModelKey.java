package com.lanlenia.android.splashscreen;

import provides.HiltUtils;

import modules.ModuleInstaller;

public final class SplashViewModelKey implements ModuleInstaller {
  /**
   * Returns the key for {@code SplashScreenViewModel}.
   */
  public static String provideKey() {
    // The key is the name from SplashViewModelClassName, passed through HiltUtils.checkProvided.
    return HiltUtils.checkProvided(SplashViewModelClassName.viewModelClassName());
  }
}
