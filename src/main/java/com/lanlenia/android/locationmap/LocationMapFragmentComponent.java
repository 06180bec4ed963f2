/*
 * Declares the single method that injects a LocationMapFragment's dependencies.
 */
package com.lanlenia.android.locationmap;

public interface LocationMapFragmentComponent {
  void injectFragment(LocationMapFragment locationMapFragment);
}
