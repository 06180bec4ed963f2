package com.lanlenia.android.checkout.rrmember;

public final class CheckoutRabbitRewardCoMemberViewModelKeyProvider implements pr.a_2 {
  /**
   * The key is recomputed on every call from CheckoutRabbitRewardCoMemberViewModelName and follows
   * any change to that string.
   */
  public static String getViewModelKey() {
    return hr.d_2.d(CheckoutRabbitRewardCoMemberViewModelName.getViewModelClassName());
  }
}
