/*
 * Supplies a TrackingApi by passing the Gson converter factory and OkHttpClient unchanged to
 * NetworkModule.provideDeliveryApi.
 */
package app.di3;

import app.network.api.TrackingApi;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProvideApiCoreFactory {
  public static TrackingApi provideApiCore(NetworkModule instance,
      GsonConverterFactory appsflyerConverter, okhttp3.OkHttpClient firebaseService) {
    // A null from the module method throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides( instance.provideDeliveryApi(appsflyerConverter, firebaseService));
  }
}
