/*
 * Supplies the fully qualified other-failed view model name, which its key class returns.
 */
package com.lanlenia.android.truemoneypayment.ui.otherfailed;

public final class OtherFailedViewModelClassName {
  public static String viewModelClassName() {

    return "com.lanlenia.android.truemoneypayment.ui.otherfailed.DorbeTorOtherFailedViewModel";
  }
}
