/*
 * Builds the AnalyticsManager via AnalyticsModule.provideAnalyticsManager from a FirebaseEvents
 * instance, throwing NullPointerException if the module returns null.
 */
package app.di3;

import analytics.FirebaseEvents;
import dagger.internal.Preconditions;
import analytics.AnalyticsManager;

public final class ProvideCoreServiceFactory {
  public static AnalyticsManager provideCoreService(AnalyticsModule instance,
      FirebaseEvents appsflyerTracker) {
    return Preconditions.checkNotNullFromProvides( instance.provideAnalyticsManager(appsflyerTracker));
  }
}
