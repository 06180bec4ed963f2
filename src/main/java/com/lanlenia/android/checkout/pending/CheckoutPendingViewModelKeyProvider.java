package com.lanlenia.android.checkout.pending;

public final class CheckoutPendingViewModelKeyProvider implements pr.a_2 {
  /**
   * The key is recomputed on every call from CheckoutPendingViewModelName and follows any change
   * to that string.
   */
  public static String getViewModelKey() {
    return hr.d_2.d(CheckoutPendingViewModelName.getViewModelClassName());
  }
}
