/*
 * Lets the fragment's component inject dependencies into a given fragment instance.
 */
package com.lanlenia.android.bogo.precart;

public interface BogoPreCartFragmentInjector {
  public void injectBogoPreCartFragment(BogoPreCartFragment fragment);
}
