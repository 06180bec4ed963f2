/*
 * Contract a Dagger component implements to inject the members of a CheckoutPendingActivity.
 */
package com.lanlenia.android.checkout.pending;

public interface CheckoutPendingActivityInjector {
  void inject(CheckoutPendingActivity checkoutPendingActivity);
}
