package app.di3;

import cache.CacheInterceptor;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideHttpServiceFactory {
  /**
   * NetworkModule.provideOkHttpClient builds the OkHttpClient from the repository, session store,
   * storage and cache interceptor, in that order.
   */
  public static okhttp3.OkHttpClient provideHttpService(NetworkModule instance, Interceptor fbTracker,
      HttpLoggingInterceptor adTracker, Cache appTracker, CacheInterceptor loggingService) {
    return Preconditions.checkNotNullFromProvides( instance.provideOkHttpClient(fbTracker, adTracker, appTracker, loggingService));
  }
}
