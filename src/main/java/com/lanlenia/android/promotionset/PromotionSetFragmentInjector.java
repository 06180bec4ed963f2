/*
 * PromotionSetBaseFragment.inject() calls this entry point after casting its component to this
 * type.
 */
package com.lanlenia.android.promotionset;

public interface PromotionSetFragmentInjector {
  void inject(PromotionSetBottomSheet promotionSetBottomSheet);
}
