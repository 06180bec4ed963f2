package app.di3;

import checks.HiltUtils;
import com.lanlenia.android.common.entity.UserManager;
import inject.ModuleInstaller;
import storage.UserSessionStorage;

public final class ProvideUserManagerFactory implements ModuleInstaller {
  /**
   * CartModule.provideUserManager builds the UserManager over the given UserSessionStorage, and no
   * instance is kept here.
   */
  public static UserManager provideUserManager(CartModule instance,
      UserSessionStorage userSessionStorage) {
    return HiltUtils.checkNotNull( instance.provideUserManager(userSessionStorage));
  }
}
