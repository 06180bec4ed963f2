/*
 * Lets the component inject dependencies into a given ValidateDialogFragment instance.
 */
package com.lanlenia.android.cart;

public interface CartFragmentInjector {
  public void injectCartFragment(ValidateDialogFragment fragment);
}
