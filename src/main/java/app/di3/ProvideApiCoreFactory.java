package app.di3;

import app.network.api.TrackingApi;
import checks.HiltUtils;
import inject.ModuleInstaller;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProvideApiCoreFactory implements ModuleInstaller {
  /**
   * The TrackingApi comes from NetworkModule.provideDeliveryApi, and each call asks the module
   * again; nothing is kept.
   */
  public static TrackingApi provideApiCore(NetworkModule instance,
      GsonConverterFactory appsflyerConverter, fv.z_2 firebaseService) {
    return HiltUtils.checkNotNull( instance.provideDeliveryApi(appsflyerConverter, firebaseService));
  }
}
