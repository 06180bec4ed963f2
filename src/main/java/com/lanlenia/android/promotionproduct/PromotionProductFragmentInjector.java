package com.lanlenia.android.promotionproduct;

/**
 * The object from generatedComponent() is cast to this type in the fragment's inject().
 */
public interface PromotionProductFragmentInjector {
  void inject(PromotionProductFragment promotionProductFragment);
}
