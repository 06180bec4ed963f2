package com.lanlenia.android.onboarding;

import utils.HiltUtils;

import module.ModuleInstaller;

public final class OnBoardingViewModelKeyProvider implements ModuleInstaller {
  /**
   * Returns the key to use for {@link OnBoardingViewModel}.
   */
  public static String viewModelKey() {
    // The key is passed through HiltUtils.keyFor, not the raw class name.
    return HiltUtils.keyFor(OnBoardingViewModelKeys.viewModelKey());
  }
}
