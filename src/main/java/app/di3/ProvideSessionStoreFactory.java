/*
 * Keeps no field, so every call asks NetworkModule for the HttpLoggingInterceptor again, and a
 * null result throws NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideSessionStoreFactory {
  /**
   * NetworkModule.provideLoggingInterceptor, which takes no arguments, produces the HttpLoggingInterceptor.
   */
  public static HttpLoggingInterceptor provideSessionStore(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides( instance.provideLoggingInterceptor());
  }
}
