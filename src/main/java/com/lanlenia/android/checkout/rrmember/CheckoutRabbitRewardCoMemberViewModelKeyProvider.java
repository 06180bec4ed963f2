/*
 * Returns the CheckoutRabbitRewardCoMemberViewModel class name as its key, passed through Dagger's
 * non-null check for provided values.
 */
package com.lanlenia.android.checkout.rrmember;

public final class CheckoutRabbitRewardCoMemberViewModelKeyProvider {
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CheckoutRabbitRewardCoMemberViewModelName.getViewModelClassName());
  }
}
