package com.lanlenia.android.bogo.calnorix.pizzacustomization;

/**
 * Hilt_BogoPizzaCustomizationActivity.inject() casts its component to this type, then calls it once.
 */
public interface BogoPizzaCustomizationInjector {
  void injectBogoPizzaCustomizationActivity(BogoPizzaCustomizationActivity activity);
}
