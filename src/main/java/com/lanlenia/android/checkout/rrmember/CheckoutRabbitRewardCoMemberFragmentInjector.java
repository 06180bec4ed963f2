/*
 * Contract a Dagger component implements to inject the members of a
 * CheckoutRabbitRewardCoMemberFragment.
 */
package com.lanlenia.android.checkout.rrmember;

public interface CheckoutRabbitRewardCoMemberFragmentInjector {
  void inject(CheckoutRabbitRewardCoMemberFragment checkoutRabbitRewardCoMemberFragment);
}
