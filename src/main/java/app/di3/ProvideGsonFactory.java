/*
 * Returns the Gson from AppModule.provideGson, which takes no arguments; a null result throws
 * NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class ProvideGsonFactory {
  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides( instance.provideGson());
  }
}
