package app.di3;

import app.network.api.PizzaApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvideApiFactory {
  /**
   * NetworkModule.provideAuthApi creates the PizzaApi from the given Retrofit instance.
   */
  public static PizzaApi provideApi(NetworkModule instance, Retrofit language) {
    return Preconditions.checkNotNullFromProvides( instance.provideAuthApi(language));
  }
}
