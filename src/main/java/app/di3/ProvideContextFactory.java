/*
 * Turns the Application into the Context that AppModule.provideContext returns, rejecting a null
 * result with NullPointerException.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

public final class ProvideContextFactory {
  public static Context provideContext(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides( instance.provideContext(application));
  }
}
