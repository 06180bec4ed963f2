/*
 * Creates the CartStorage through CartModule.provideCartStore, forwarding the Context, Gson and
 * PreferenceStorage in that order; a null result surfaces as NullPointerException, not as a null
 * return.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import com.google.gson.Gson;
import storage.CartStorage;
import storage.PreferenceStorage;

public final class ProvideDeviceInfoFactory {
  public static CartStorage provideDeviceInfo(CartModule instance, Context timeUtil,
      Gson preferences, PreferenceStorage cartAdapter) {
    return Preconditions.checkNotNullFromProvides( instance.provideCartStore(timeUtil, preferences, cartAdapter));
  }
}
