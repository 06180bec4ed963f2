/*
 * Obtains the AppEventsLogger from FacebookModule.provideAppEventsLogger for the given Context;
 * the class keeps no state, so each call asks the module again.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import com.facebook.appevents.AppEventsLogger;

public final class ProvideAppEventsLoggerFactory {
  public static AppEventsLogger provideAppEventsLogger(FacebookModule instance,
      Context timberLogger) {
    return Preconditions.checkNotNullFromProvides( instance.provideAppEventsLogger(timberLogger));
  }
}
