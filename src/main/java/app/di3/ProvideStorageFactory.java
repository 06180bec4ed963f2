package app.di3;

import android.app.Application;

import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class ProvideStorageFactory {
  /**
   * The Cache comes from NetworkModule.provideHttpCache, given the Application instance.
   */
  public static Cache provideStorage(NetworkModule instance, Application packageInfo) {
    return Preconditions.checkNotNullFromProvides( instance.provideHttpCache(packageInfo));
  }
}
