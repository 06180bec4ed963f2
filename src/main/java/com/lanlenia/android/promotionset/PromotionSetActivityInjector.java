package com.lanlenia.android.promotionset;

/**
 * The object from b() is cast to this type in inject().
 */
public interface PromotionSetActivityInjector {
  void inject(PromotionSetActivity promotionSetActivity);
}
