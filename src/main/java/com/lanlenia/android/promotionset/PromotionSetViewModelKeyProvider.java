/*
 * Returns the PromotionSetViewModel class name after Dagger's not-null check, which this constant
 * always passes.
 */
package com.lanlenia.android.promotionset;

public final class PromotionSetViewModelKeyProvider {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PromotionSetViewModelClassName.getClassName());
  }
}
