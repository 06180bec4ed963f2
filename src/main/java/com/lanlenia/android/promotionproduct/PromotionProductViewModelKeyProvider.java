package com.lanlenia.android.promotionproduct;

import pr.a_2;

public final class PromotionProductViewModelKeyProvider implements a_2 {
  /**
   * Built from the class-name string; keep that string in step with the view model.
   */
  public static String getKey() {
    return hr.d_2.d(PromotionProductViewModelClassName.getClassName());
  }
}
