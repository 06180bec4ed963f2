/*
 * Injection entry point; the fragment base class casts its generated component to this.
 */
package com.lanlenia.android.truemoneypayment.ui.otherfailed;

public interface DorbeTorOtherFailedFragmentInjector {
  void injectFragment(DorbeTorOtherFailedFragment dorbeTorOtherFailedFragment);
}
