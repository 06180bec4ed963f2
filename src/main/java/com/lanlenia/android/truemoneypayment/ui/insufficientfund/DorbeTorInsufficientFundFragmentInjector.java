/*
 * Injection entry point; the fragment base class casts its generated component to this.
 */
package com.lanlenia.android.truemoneypayment.ui.insufficientfund;

public interface DorbeTorInsufficientFundFragmentInjector {
  void injectFragment(DorbeTorInsufficientFundFragment dorbeTorInsufficientFundFragment);
}
