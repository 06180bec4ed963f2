package com.lanlenia.android.authentication.ui.rrmember;

/**
 * Must equal the ViewModel's fully qualified name, so a class rename leaves it stale.
 */
public final class RabbitRewardCoMemberViewModelName {
  /**
   * Returns the fully qualified name of the ViewModel.
   */
  public static String getViewModelClassName() {
    return "com.lanlenia.android.authentication.ui.rrmember.RabbitRewardCoMemberViewModel";
  }
}
