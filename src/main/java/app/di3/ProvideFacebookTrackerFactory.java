/*
 * Gets the FacebookEvents that AnalyticsModule.provideFacebookLoggerTracker returns for an
 * AppEventsLogger; a null result throws NullPointerException instead of being passed on.
 */
package app.di3;

import analytics.FacebookEvents;
import dagger.internal.Preconditions;
import com.facebook.appevents.AppEventsLogger;

public final class ProvideFacebookTrackerFactory {
  public static FacebookEvents provideFacebookTracker(AnalyticsModule instance, AppEventsLogger run) {
    return Preconditions.checkNotNullFromProvides( instance.provideFacebookLoggerTracker(run));
  }
}
