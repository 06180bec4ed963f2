/*
 * Returns the PromotionProductViewModel class name after Dagger's not-null check, which this
 * constant always passes.
 */
package com.lanlenia.android.promotionproduct;

public final class PromotionProductViewModelKeyProvider {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PromotionProductViewModelClassName.getClassName());
  }
}
