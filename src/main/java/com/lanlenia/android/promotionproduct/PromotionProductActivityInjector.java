package com.lanlenia.android.promotionproduct;

/**
 * The object from generatedComponent() is cast to this type in inject().
 */
public interface PromotionProductActivityInjector {
  void inject(PromotionProductActivity promotionProductActivity);
}
