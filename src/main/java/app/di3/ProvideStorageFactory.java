package app.di3;

import android.app.Application;

import checks.HiltUtils;
import http.Storage;
import inject.ModuleInstaller;

public final class ProvideStorageFactory implements ModuleInstaller {
  /**
   * The Storage comes from NetworkModule.provideHttpCache, given the Application instance.
   */
  public static Storage provideStorage(NetworkModule instance, Application packageInfo) {
    return HiltUtils.checkNotNull( instance.provideHttpCache(packageInfo));
  }
}
