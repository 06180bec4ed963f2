package app.di3;

import checks.HiltUtils;
import com.google.gson.Gson;
import inject.ModuleInstaller;

public final class ProvideGsonFactory implements ModuleInstaller {
  /**
   * The Gson comes from AppModule.provideGson, and each call asks the module again.
   */
  public static Gson provideGson(AppModule instance) {
    return HiltUtils.checkNotNull( instance.provideGson());
  }
}
