package app.di3;

import analytics.FirebaseEvents;
import checks.HiltUtils;
import inject.ModuleInstaller;
import tracking.AnalyticsManager;

public final class ProvideCoreServiceFactory implements ModuleInstaller {
  /**
   * AnalyticsModule.provideAnalyticsManager builds the AnalyticsManager from the FirebaseEvents,
   * and no instance is kept here.
   */
  public static AnalyticsManager provideCoreService(AnalyticsModule instance,
      FirebaseEvents appsflyerTracker) {
    return HiltUtils.checkNotNull( instance.provideAnalyticsManager(appsflyerTracker));
  }
}
