package app.di3;

import dagger.internal.Preconditions;
import app.remoteconfig.RemoteConfigFetcher;

public final class ProvideRemoteConfigWrapperFactory {
  /**
   * The RemoteConfigFetcher comes from RemoteConfigModule.provideRemoteConfig, applied to the
   * given FirebaseRemoteConfig instance.
   */
  public static RemoteConfigFetcher provideRemoteConfigWrapper(RemoteConfigModule instance,
      com.google.firebase.remoteconfig.FirebaseRemoteConfig api) {
    return Preconditions.checkNotNullFromProvides( instance.provideRemoteConfig(api));
  }
}
