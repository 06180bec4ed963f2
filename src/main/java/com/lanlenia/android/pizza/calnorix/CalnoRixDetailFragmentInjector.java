/*
 * Component contract that injects fields into a CalnoRixDetailFragment.
 */
package com.lanlenia.android.pizza.calnorix;

public interface CalnoRixDetailFragmentInjector {
  void inject(CalnoRixDetailFragment calnoRixDetailFragment);
}
