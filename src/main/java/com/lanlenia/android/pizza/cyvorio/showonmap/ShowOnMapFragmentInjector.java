package com.lanlenia.android.pizza.cyvorio.showonmap;

/**
 * The object from generatedComponent() is cast to this type in the fragment's inject().
 */
public interface ShowOnMapFragmentInjector {
  void inject(ShowOnMapFragment showOnMapFragment);
}
