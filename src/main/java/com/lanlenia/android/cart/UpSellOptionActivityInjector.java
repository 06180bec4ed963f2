/*
 * Lets the activity's component inject dependencies into a given activity instance.
 */
package com.lanlenia.android.cart;

public interface UpSellOptionActivityInjector {
  public void injectUpSellOptionActivity(UpSellOptionActivity activity);
}
