package com.lanlenia.android.truemoneypayment.ui.insufficientfund;

import dagger.internal.Preconditions;

public final class InsufficientFundViewModelKey {
  // Key under which the view model is registered
  public static String viewModelKey() {
    // The name is a constant literal, so it is never null.
    return Preconditions.checkNotNullFromProvides(InsufficientFundViewModelClassName.viewModelClassName());
  }
}
