package app.di3;

import checks.HiltUtils;
import inject.ModuleInstaller;
import mirazo.ScreenAnalyticsTracker;
import tracking.AnalyticsManager;

public final class ProvideCartRepositoryFactory implements ModuleInstaller {
  /**
   * The ScreenAnalyticsTracker comes from AnalyticsModule.provideSurveyTracker, using the given
   * AnalyticsManager.
   */
  public static ScreenAnalyticsTracker provideCartRepository(AnalyticsModule instance,
      AnalyticsManager api) {
    return HiltUtils.checkNotNull( instance.provideSurveyTracker(api));
  }
}
