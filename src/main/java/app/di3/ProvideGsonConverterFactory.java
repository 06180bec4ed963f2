/*
 * Turns a Gson instance into the GsonConverterFactory returned by
 * NetworkModule.provideGsonConverterFactory; a null result throws NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProvideGsonConverterFactory {
  public static GsonConverterFactory provideGsonConverter(NetworkModule instance, Gson baseUrl) {
    return Preconditions.checkNotNullFromProvides( instance.provideGsonConverterFactory(baseUrl));
  }
}
