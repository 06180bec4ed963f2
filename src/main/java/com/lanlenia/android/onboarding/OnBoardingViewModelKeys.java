package com.lanlenia.android.onboarding;

/**
 * A class providing the keys for {@link OnBoardingViewModel}.
 */
public final class OnBoardingViewModelKeys {
  /**
   * Returns the key to use for {@link OnBoardingViewModel}.
   */
  public static String viewModelKey() {
    // Fully qualified view model class name, used as the raw key.
    return "com.lanlenia.android.onboarding.OnBoardingViewModel";
  }
}
