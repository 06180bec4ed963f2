/*
 * Contract a Dagger component implements to inject the members of a CheckoutPendingFragment.
 */
package com.lanlenia.android.checkout.pending;

public interface CheckoutPendingFragmentInjector {
  void inject(CheckoutPendingFragment checkoutPendingFragment);
}
