package app.di3;

import app.network.api.SurveyApi;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProvideApiBindingFactory {
  /**
   * The SurveyApi comes from NetworkModule.provideBillingApi, with the converter and OkHttpClient passed
   * unchanged; nothing is cached.
   */
  public static SurveyApi provideApiBinding(NetworkModule instance,
      GsonConverterFactory appsflyerConverter, okhttp3.OkHttpClient firebaseService) {
    return Preconditions.checkNotNullFromProvides( instance.provideBillingApi(appsflyerConverter, firebaseService));
  }
}
