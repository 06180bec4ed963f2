package app.di3;

import android.content.Context;

import cache.CacheInterceptor;
import checks.HiltUtils;
import inject.ModuleInstaller;

public final class ProvideCacheFactory implements ModuleInstaller {
  /**
   * The CacheInterceptor comes from NetworkModule.provideCacheConfig for the given Context.
   */
  public static CacheInterceptor provideCache(NetworkModule instance, Context usaRegex) {
    return HiltUtils.checkNotNull( instance.provideCacheConfig(usaRegex));
  }
}
