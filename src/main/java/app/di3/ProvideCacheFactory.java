/*
 * Returns the CacheInterceptor that NetworkModule.provideCacheConfig builds from a Context,
 * failing with NullPointerException if that method returns null.
 */
package app.di3;

import android.content.Context;

import cache.CacheInterceptor;
import dagger.internal.Preconditions;

public final class ProvideCacheFactory {
  public static CacheInterceptor provideCache(NetworkModule instance, Context usaRegex) {
    return Preconditions.checkNotNullFromProvides( instance.provideCacheConfig(usaRegex));
  }
}
