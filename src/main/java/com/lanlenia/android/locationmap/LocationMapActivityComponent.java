/*
 * Declares the single method that injects a LocationMapActivity's dependencies.
 */
package com.lanlenia.android.locationmap;

public interface LocationMapActivityComponent {
  void injectActivity(LocationMapActivity locationMapActivity);
}
