/*
 * Returns the fully qualified class name of CheckoutRabbitRewardCoMemberViewModel as a constant
 * string.
 */
package com.lanlenia.android.checkout.rrmember;

public final class CheckoutRabbitRewardCoMemberViewModelName {
  public static String getViewModelClassName() {
    return "com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberViewModel";
  }
}
