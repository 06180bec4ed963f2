package com.lanlenia.android.truemoneypayment.ui.insufficientfund;

import hr.HiltUtils;

import pr.ModuleInstaller;

public final class InsufficientFundViewModelKey implements ModuleInstaller {
  // Key under which the view model is registered
  public static String viewModelKey() {
    // The name is a constant literal, so it is never null.
    return HiltUtils.checkNotNull(InsufficientFundViewModelClassName.viewModelClassName());
  }
}
