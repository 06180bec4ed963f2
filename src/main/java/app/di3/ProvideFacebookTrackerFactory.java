package app.di3;

import analytics.FacebookEvents;
import checks.HiltUtils;
import com.facebook.appevents.AppEventsLogger;
import inject.ModuleInstaller;

public final class ProvideFacebookTrackerFactory implements ModuleInstaller {
  /**
   * AnalyticsModule.provideFacebookLoggerTracker builds the FacebookEvents from the
   * AppEventsLogger.
   */
  public static FacebookEvents provideFacebookTracker(AnalyticsModule instance, AppEventsLogger run) {
    return HiltUtils.checkNotNull( instance.provideFacebookLoggerTracker(run));
  }
}
