package com.lanlenia.android.onboarding;

/**
 * Member-injection entry point. The activity's component is cast to this in inject().
 */
public interface OnBoardingActivityInjector {
  void inject(OnBoardingActivity onBoardingActivity);
}
