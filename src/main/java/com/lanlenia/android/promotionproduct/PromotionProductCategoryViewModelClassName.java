/*
 * Supplies the PromotionProductCategoryViewModel class name as a fixed, fully qualified string.
 */
package com.lanlenia.android.promotionproduct;

public final class PromotionProductCategoryViewModelClassName {
  public static String getClassName() {
    return "com.lanlenia.android.promotionproduct.PromotionProductCategoryViewModel";
  }
}
