package com.lanlenia.android.bogo.precart;

import hr.d_2;

import pr.a_2;

public final class BogoPreCartViewModelKey implements a_2 {
  public static String viewModelKey() {
    // The key is computed from the class name string, not from a class reference.
    return d_2.d(BogoPreCartViewModelName.viewModelClassName());
  }
}
