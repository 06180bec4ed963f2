package app.di3;

import dagger.internal.Preconditions;

public final class ProvideRemoteConfigFactory {
  /**
   * FirebaseModule.provideFirebaseRemoteConfig, which takes no arguments, produces the FirebaseRemoteConfig
   * instance.
   */
  public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideRemoteConfig(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides( instance.provideFirebaseRemoteConfig());
  }
}
