package com.lanlenia.android.pizza.cyvorio.showonmap;

/**
 * The object from b() is cast to this type in inject().
 */
public interface ShowOnMapActivityInjector {
  void inject(ShowOnMapActivity showOnMapActivity);
}
