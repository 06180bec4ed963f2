/*
 * Component contract that injects fields into a CalnoRixActivity.
 */
package com.lanlenia.android.pizza.calnorix;

public interface CalnoRixActivityInjector {
  void inject(CalnoRixActivity calnoRixActivity);
}
