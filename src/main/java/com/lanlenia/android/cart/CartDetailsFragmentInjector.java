/*
 * Lets the component inject dependencies into a given CartFragment instance.
 */
package com.lanlenia.android.cart;

public interface CartDetailsFragmentInjector {
  public void injectCartDetailsFragment(CartFragment fragment);
}
