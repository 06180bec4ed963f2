package app.di3;

import android.content.Context;

import checks.HiltUtils;
import com.google.gson.Gson;
import inject.ModuleInstaller;
import storage.CartStorage;
import storage.PreferenceStorage;

public final class ProvideDeviceInfoFactory implements ModuleInstaller {
  /**
   * The CartStorage comes from CartModule.provideCartStore, with the Context, Gson and
   * PreferenceStorage forwarded in that order.
   */
  public static CartStorage provideDeviceInfo(CartModule instance, Context timeUtil,
      Gson preferences, PreferenceStorage cartAdapter) {
    return HiltUtils.checkNotNull( instance.provideCartStore(timeUtil, preferences, cartAdapter));
  }
}
