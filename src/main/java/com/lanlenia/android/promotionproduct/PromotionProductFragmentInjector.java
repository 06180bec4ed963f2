package com.lanlenia.android.promotionproduct;

/**
 * The object from b() is cast to this type in the fragment's inject().
 */
public interface PromotionProductFragmentInjector {
  void inject(PromotionProductFragment promotionProductFragment);
}
