package com.lanlenia.android.truemoneypayment.ui.otherfailed;

import hr.HiltUtils;

import pr.ModuleInstaller;

public final class OtherFailedViewModelKey implements ModuleInstaller {
  // Key under which the view model is registered
  public static String viewModelKey() {
    // The name is a constant literal, so it is never null.
    return HiltUtils.checkNotNull(OtherFailedViewModelClassName.viewModelClassName());
  }
}
