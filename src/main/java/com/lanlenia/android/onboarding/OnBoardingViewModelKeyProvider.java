package com.lanlenia.android.onboarding;

import dagger.internal.Preconditions;

public final class OnBoardingViewModelKeyProvider {
  /**
   * Returns the key to use for {@link OnBoardingViewModel}.
   */
  public static String viewModelKey() {
    // The key is passed through Preconditions.checkNotNullFromProvides, not the raw class name.
    return Preconditions.checkNotNullFromProvides(OnBoardingViewModelKeys.viewModelKey());
  }
}
