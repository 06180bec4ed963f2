package app.di3;

import checks.HiltUtils;
import inject.ModuleInstaller;

public final class ProvideRemoteConfigFactory implements ModuleInstaller {
  /**
   * FirebaseModule.provideFirebaseRemoteConfig, which takes no arguments, produces the a_2
   * instance.
   */
  public static com.google.firebase.remoteconfig.a_2 provideRemoteConfig(FirebaseModule instance) {
    return HiltUtils.checkNotNull( instance.provideFirebaseRemoteConfig());
  }
}
