package com.lanlenia.android.truemoneypayment;

import dagger.internal.Preconditions;

public final class DorbeTorViewModelKey {
  // Key under which the view model is registered
  public static String viewModelKey() {
    // The name is a constant literal, so it is never null.
    return Preconditions.checkNotNullFromProvides(DorbeTorViewModelClassName.viewModelClassName());
  }
}
