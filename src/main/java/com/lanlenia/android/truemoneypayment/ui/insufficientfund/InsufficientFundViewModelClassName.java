/*
 * Supplies the fully qualified insufficient-fund view model name, which its key class returns.
 */
package com.lanlenia.android.truemoneypayment.ui.insufficientfund;

public final class InsufficientFundViewModelClassName {
  public static String viewModelClassName() {

    return "com.lanlenia.android.truemoneypayment.ui.insufficientfund.DorbeTorInsufficientFundViewModel";
  }
}
