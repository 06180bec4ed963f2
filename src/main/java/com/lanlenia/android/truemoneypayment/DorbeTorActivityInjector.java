/*
 * Injection entry point; Hilt_DorbeTorActivity casts its generated component to this.
 */
package com.lanlenia.android.truemoneypayment;

public interface DorbeTorActivityInjector {
  void injectActivity(DorbeTorActivity dorbeTorActivity);
}
