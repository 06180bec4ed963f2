/*
 * Component contract that injects fields into a PickUpSelectStoreFragment.
 */
package com.lanlenia.android.pickup.selectstore;

public interface PickUpSelectStoreFragmentInjector {
  void inject(PickUpSelectStoreFragment pickUpSelectStoreFragment);
}
