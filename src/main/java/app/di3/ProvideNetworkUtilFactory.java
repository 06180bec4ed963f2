package app.di3;

import checks.HiltUtils;
import com.lanlenia.android.common.util.LocationPermissionRequester;
import inject.ModuleInstaller;

public final class ProvideNetworkUtilFactory implements ModuleInstaller {
  /**
   * AppModule.provideTimeUtil, which takes no arguments, produces the LocationPermissionRequester.
   */
  public static LocationPermissionRequester provideNetworkUtil(AppModule instance) {
    return HiltUtils.checkNotNull( instance.provideTimeUtil());
  }
}
