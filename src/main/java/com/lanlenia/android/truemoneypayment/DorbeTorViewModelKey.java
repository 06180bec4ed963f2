package com.lanlenia.android.truemoneypayment;

import hr.HiltUtils;

import pr.ModuleInstaller;

public final class DorbeTorViewModelKey implements ModuleInstaller {
  // Key under which the view model is registered
  public static String viewModelKey() {
    // The name is a constant literal, so it is never null.
    return HiltUtils.checkNotNull(DorbeTorViewModelClassName.viewModelClassName());
  }
}
