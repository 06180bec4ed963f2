package com.lanlenia.android.checkout;

public final class CheckoutViewModelKeyProvider implements pr.a_2 {
  /**
   * The key is recomputed on every call from CheckoutViewModelName and follows any change to that
   * string.
   */
  public static String getViewModelKey() {
    return hr.d_2.d(CheckoutViewModelName.getViewModelClassName());
  }
}
