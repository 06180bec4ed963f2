package app.di3;

import api.AuthApi;
import checks.HiltUtils;
import inject.ModuleInstaller;
import retrofit2.Retrofit;

public final class ProvideApiFactory implements ModuleInstaller {
  /**
   * NetworkModule.provideAuthApi creates the AuthApi from the given Retrofit instance.
   */
  public static AuthApi provideApi(NetworkModule instance, Retrofit language) {
    return HiltUtils.checkNotNull( instance.provideAuthApi(language));
  }
}
