package app.di3;

import dagger.internal.Preconditions;
import com.appsflyer.AppsFlyerLib;

public final class ProvideAppsFlyerCoreFactory {
  /**
   * Needs only the module; the AppsFlyerLib comes from AnalyticsModule.provideAppsFlyerLib.
   */
  public static AppsFlyerLib provideAppsFlyerCore(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides( instance.provideAppsFlyerLib());
  }
}
