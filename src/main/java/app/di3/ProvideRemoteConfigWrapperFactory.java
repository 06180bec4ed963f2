package app.di3;

import checks.HiltUtils;
import inject.ModuleInstaller;
import app.remoteconfig.RemoteConfigFetcher;

public final class ProvideRemoteConfigWrapperFactory implements ModuleInstaller {
  /**
   * The RemoteConfigFetcher comes from RemoteConfigModule.provideRemoteConfig, applied to the
   * given a_2 instance.
   */
  public static RemoteConfigFetcher provideRemoteConfigWrapper(RemoteConfigModule instance,
      com.google.firebase.remoteconfig.a_2 api) {
    return HiltUtils.checkNotNull( instance.provideRemoteConfig(api));
  }
}
