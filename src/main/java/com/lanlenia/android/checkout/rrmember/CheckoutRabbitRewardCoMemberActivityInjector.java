/*
 * Contract a Dagger component implements to inject the members of a
 * CheckoutRabbitRewardCoMemberActivity.
 */
package com.lanlenia.android.checkout.rrmember;

public interface CheckoutRabbitRewardCoMemberActivityInjector {
  void inject(CheckoutRabbitRewardCoMemberActivity checkoutRabbitRewardCoMemberActivity);
}
