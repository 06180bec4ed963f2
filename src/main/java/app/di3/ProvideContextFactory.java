package app.di3;

import android.app.Application;
import android.content.Context;

import checks.HiltUtils;
import inject.ModuleInstaller;

public final class ProvideContextFactory implements ModuleInstaller {
  /**
   * The Context is whatever AppModule.provideContext returns for the given Application.
   */
  public static Context provideContext(AppModule instance, Application application) {
    return HiltUtils.checkNotNull( instance.provideContext(application));
  }
}
