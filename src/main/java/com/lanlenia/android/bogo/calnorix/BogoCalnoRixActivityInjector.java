package com.lanlenia.android.bogo.calnorix;

/**
 * Hilt_BogoCalnoRixActivity.inject() casts its component to this type, then calls it once.
 */
public interface BogoCalnoRixActivityInjector {
  void injectBogoCalnoRixActivity(BogoCalnoRixActivity activity);
}
