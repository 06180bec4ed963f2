package app.di3;

import app.network.api.SurveyApi;
import checks.HiltUtils;
import inject.ModuleInstaller;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProvideApiBindingFactory implements ModuleInstaller {
  /**
   * The SurveyApi comes from NetworkModule.provideBillingApi, with the converter and fv.z_2 passed
   * unchanged; nothing is cached.
   */
  public static SurveyApi provideApiBinding(NetworkModule instance,
      GsonConverterFactory appsflyerConverter, fv.z_2 firebaseService) {
    return HiltUtils.checkNotNull( instance.provideBillingApi(appsflyerConverter, firebaseService));
  }
}
