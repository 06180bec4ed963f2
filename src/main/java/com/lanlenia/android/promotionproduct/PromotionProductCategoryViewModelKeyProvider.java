/*
 * Returns the PromotionProductCategoryViewModel class name after Dagger's not-null check for
 * provided values, which this constant always passes.
 */
package com.lanlenia.android.promotionproduct;

public final class PromotionProductCategoryViewModelKeyProvider {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PromotionProductCategoryViewModelClassName.getClassName());
  }
}
