/*
 * Gets a ScreenAnalyticsTracker from AnalyticsModule.provideSurveyTracker, built on the given
 * AnalyticsManager; a null result throws NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import mirazo.ScreenAnalyticsTracker;
import analytics.AnalyticsManager;

public final class ProvideCartRepositoryFactory {
  public static ScreenAnalyticsTracker provideCartRepository(AnalyticsModule instance,
      AnalyticsManager api) {
    return Preconditions.checkNotNullFromProvides( instance.provideSurveyTracker(api));
  }
}
