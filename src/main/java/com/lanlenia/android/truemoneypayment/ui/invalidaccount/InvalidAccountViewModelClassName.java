/*
 * Supplies the fully qualified invalid-account view model name, which its key class returns.
 */
package com.lanlenia.android.truemoneypayment.ui.invalidaccount;

public final class InvalidAccountViewModelClassName {
  public static String viewModelClassName() {

    return "com.lanlenia.android.truemoneypayment.ui.invalidaccount.DorbeTorInvalidAccountViewModel";
  }
}
