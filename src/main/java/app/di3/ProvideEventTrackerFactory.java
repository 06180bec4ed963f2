package app.di3;

import analytics.FacebookEvents;
import checks.HiltUtils;
import app.analytics4.EventsManager;
import inject.ModuleInstaller;

public final class ProvideEventTrackerFactory implements ModuleInstaller {
  /**
   * The EventsManager comes from AnalyticsModule.provideFacebookEventsManager, applied to the
   * given FacebookEvents.
   */
  public static EventsManager provideEventTracker(AnalyticsModule instance, FacebookEvents run) {
    return HiltUtils.checkNotNull( instance.provideFacebookEventsManager(run));
  }
}
