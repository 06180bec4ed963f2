/*
 * Contract a Dagger component implements to inject the members of a CheckoutActivity.
 */
package com.lanlenia.android.checkout;

public interface CheckoutActivityInjector {
  void inject(CheckoutActivity checkoutActivity);
}
