package app.di3;

import checks.HiltUtils;
import com.appsflyer.AppsFlyerLibCore;
import inject.ModuleInstaller;

public final class ProvideAppsFlyerCoreFactory implements ModuleInstaller {
  /**
   * Needs only the module; the AppsFlyerLibCore comes from AnalyticsModule.provideAppsFlyerLib.
   */
  public static AppsFlyerLibCore provideAppsFlyerCore(AnalyticsModule instance) {
    return HiltUtils.checkNotNull( instance.provideAppsFlyerLib());
  }
}
