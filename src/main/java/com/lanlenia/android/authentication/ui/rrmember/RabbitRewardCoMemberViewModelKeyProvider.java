package com.lanlenia.android.authentication.ui.rrmember;

import hr.d_2;
import pr.a_2;

public final class RabbitRewardCoMemberViewModelKeyProvider implements a_2 {
  /**
   * The key depends only on the name string, so both must change together.
   */
  public static String getKey() {
    return d_2.d(RabbitRewardCoMemberViewModelName.getViewModelClassName());
  }
}
