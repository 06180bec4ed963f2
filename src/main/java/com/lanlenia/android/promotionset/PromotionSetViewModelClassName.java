/*
 * Supplies the PromotionSetViewModel class name as a fixed, fully qualified string.
 */
package com.lanlenia.android.promotionset;

public final class PromotionSetViewModelClassName {
  public static String getClassName() {
    return "com.lanlenia.android.promotionset.PromotionSetViewModel";
  }
}
