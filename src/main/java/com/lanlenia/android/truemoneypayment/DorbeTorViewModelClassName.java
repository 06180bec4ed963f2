package com.lanlenia.android.truemoneypayment;

public final class DorbeTorViewModelClassName {
  /**
   * This is the fully qualified view model name, and DorbeTorViewModelKey returns it as its key.
   */
  public static String viewModelClassName() {

    return "com.lanlenia.android.truemoneypayment.DorbeTorViewModel";
  }
}
