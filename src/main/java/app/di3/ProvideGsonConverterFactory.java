package app.di3;

import checks.HiltUtils;
import com.google.gson.Gson;
import inject.ModuleInstaller;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProvideGsonConverterFactory implements ModuleInstaller {
  /**
   * The Gson goes straight into NetworkModule.provideGsonConverterFactory, and each call returns
   * the module's new result.
   */
  public static GsonConverterFactory provideGsonConverter(NetworkModule instance, Gson baseUrl) {
    return HiltUtils.checkNotNull( instance.provideGsonConverterFactory(baseUrl));
  }
}
