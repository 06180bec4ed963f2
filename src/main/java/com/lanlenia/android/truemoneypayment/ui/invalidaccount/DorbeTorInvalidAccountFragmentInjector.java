/*
 * Injection entry point; the fragment base class casts its generated component to this.
 */
package com.lanlenia.android.truemoneypayment.ui.invalidaccount;

public interface DorbeTorInvalidAccountFragmentInjector {
  void injectFragment(DorbeTorInvalidAccountFragment dorbeTorInvalidAccountFragment);
}
