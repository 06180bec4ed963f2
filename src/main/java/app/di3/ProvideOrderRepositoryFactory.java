/*
 * Passes an AnalyticsManager, an EventTracker and an EventsManager, in that order, to
 * AnalyticsModule.provideAnalyticsTracker and returns its CartItemTracker; a null result throws
 * NullPointerException.
 */
package app.di3;

import analytics.EventTracker;
import dagger.internal.Preconditions;
import app.analytics4.CartItemTracker;
import app.analytics4.EventsManager;
import analytics.AnalyticsManager;

public final class ProvideOrderRepositoryFactory {
  public static CartItemTracker provideOrderRepository(AnalyticsModule instance,
      AnalyticsManager run, EventTracker appsflyerTracker, EventsManager gaFacebookTracker) {
    return Preconditions.checkNotNullFromProvides( instance.provideAnalyticsTracker(run, appsflyerTracker, gaFacebookTracker));
  }
}
