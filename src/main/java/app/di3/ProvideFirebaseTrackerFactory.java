package app.di3;

import analytics.FirebaseEvents;
import checks.HiltUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import inject.ModuleInstaller;

public final class ProvideFirebaseTrackerFactory implements ModuleInstaller {
  /**
   * AnalyticsModule.provideFirebaseEventTracker builds the FirebaseEvents from the
   * FirebaseAnalytics, and no instance is kept here.
   */
  public static FirebaseEvents provideFirebaseTracker(AnalyticsModule instance,
      FirebaseAnalytics run) {
    return HiltUtils.checkNotNull( instance.provideFirebaseEventTracker(run));
  }
}
