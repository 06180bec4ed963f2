/*
 * Contract a Dagger component implements to inject the members of a CheckoutFragment.
 */
package com.lanlenia.android.checkout;

public interface CheckoutFragmentInjector {
  void inject(CheckoutFragment checkoutFragment);
}
