package com.lanlenia.android.pizza.cyvorio.showonmap;

/**
 * The object from generatedComponent() is cast to this type in inject().
 */
public interface ShowOnMapActivityInjector {
  void inject(ShowOnMapActivity showOnMapActivity);
}
