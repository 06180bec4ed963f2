/*
 * Lets the component inject dependencies into a given CouponInvalidDialogFragment instance.
 */
package com.lanlenia.android.cart;

public interface UpSellOptionFragmentInjector {
  public void injectUpSellOptionFragment(CouponInvalidDialogFragment fragment);
}
