/*
 * Lets the activity's component inject dependencies into a given activity instance.
 */
package com.lanlenia.android.cart;

public interface CartActivityInjector {
  public void injectCartActivity(CartActivity activity);
}
