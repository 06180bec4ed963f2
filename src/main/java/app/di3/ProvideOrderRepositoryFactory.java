package app.di3;

import analytics.EventTracker;
import checks.HiltUtils;
import app.analytics4.CartItemTracker;
import app.analytics4.EventsManager;
import inject.ModuleInstaller;
import tracking.AnalyticsManager;

public final class ProvideOrderRepositoryFactory implements ModuleInstaller {
  /**
   * AnalyticsModule.provideAnalyticsTracker combines the AnalyticsManager, EventTracker and
   * EventsManager into one CartItemTracker, which is built again on each call.
   */
  public static CartItemTracker provideOrderRepository(AnalyticsModule instance,
      AnalyticsManager run, EventTracker appsflyerTracker, EventsManager gaFacebookTracker) {
    return HiltUtils.checkNotNull( instance.provideAnalyticsTracker(run, appsflyerTracker, gaFacebookTracker));
  }
}
