package app.di3;

import cache.CacheInterceptor;
import checks.HiltUtils;
import http.Storage;
import http.UserRepository;
import inject.ModuleInstaller;
import session.SessionStore;

public final class ProvideHttpServiceFactory implements ModuleInstaller {
  /**
   * NetworkModule.provideOkHttpClient builds the fv.z_2 from the repository, session store,
   * storage and cache interceptor, in that order.
   */
  public static fv.z_2 provideHttpService(NetworkModule instance, UserRepository fbTracker,
      SessionStore adTracker, Storage appTracker, CacheInterceptor loggingService) {
    return HiltUtils.checkNotNull( instance.provideOkHttpClient(fbTracker, adTracker, appTracker, loggingService));
  }
}
