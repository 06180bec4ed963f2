/*
 * Gets the FirebaseEvents that AnalyticsModule.provideFirebaseEventTracker returns for a
 * FirebaseAnalytics instance, throwing NullPointerException if that result is null.
 */
package app.di3;

import analytics.FirebaseEvents;
import dagger.internal.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ProvideFirebaseTrackerFactory {
  public static FirebaseEvents provideFirebaseTracker(AnalyticsModule instance,
      FirebaseAnalytics run) {
    return Preconditions.checkNotNullFromProvides( instance.provideFirebaseEventTracker(run));
  }
}
