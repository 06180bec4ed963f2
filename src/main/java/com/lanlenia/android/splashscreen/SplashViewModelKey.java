package com.lanlenia.android.splashscreen;

import dagger.internal.Preconditions;

public final class SplashViewModelKey {
  /**
   * Returns the key for {@code SplashScreenViewModel}.
   */
  public static String provideKey() {
    // The key is the name from SplashViewModelClassName, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SplashViewModelClassName.viewModelClassName());
  }
}
