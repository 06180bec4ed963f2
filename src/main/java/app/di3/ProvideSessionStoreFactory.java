package app.di3;

import checks.HiltUtils;
import inject.ModuleInstaller;
import session.SessionStore;

public final class ProvideSessionStoreFactory implements ModuleInstaller {
  /**
   * NetworkModule.provideLoggingInterceptor, which takes no arguments, produces the SessionStore.
   */
  public static SessionStore provideSessionStore(NetworkModule instance) {
    return HiltUtils.checkNotNull( instance.provideLoggingInterceptor());
  }
}
