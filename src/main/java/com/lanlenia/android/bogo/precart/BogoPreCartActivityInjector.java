/*
 * Lets the activity's component inject dependencies into a given activity instance.
 */
package com.lanlenia.android.bogo.precart;

public interface BogoPreCartActivityInjector {
  public void injectBogoPreCartActivity(BogoPreCartActivity activity);
}
