/*
 * Component contract that injects fields into a PickUpSelectStoreActivity.
 */
package com.lanlenia.android.pickup.selectstore;

public interface PickUpSelectStoreActivityInjector {
  void inject(PickUpSelectStoreActivity pickUpSelectStoreActivity);
}
