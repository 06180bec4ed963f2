package com.lanlenia.android.truemoneypayment.ui.otherfailed;

import dagger.internal.Preconditions;

public final class OtherFailedViewModelKey {
  // Key under which the view model is registered
  public static String viewModelKey() {
    // The name is a constant literal, so it is never null.
    return Preconditions.checkNotNullFromProvides(OtherFailedViewModelClassName.viewModelClassName());
  }
}
