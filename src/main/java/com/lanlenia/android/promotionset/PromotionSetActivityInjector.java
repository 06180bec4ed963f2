package com.lanlenia.android.promotionset;

/**
 * The object from generatedComponent() is cast to this type in inject().
 */
public interface PromotionSetActivityInjector {
  void inject(PromotionSetActivity promotionSetActivity);
}
