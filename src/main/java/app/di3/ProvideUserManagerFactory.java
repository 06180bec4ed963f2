/*
 * Builds the UserManager via CartModule.provideUserManager from a UserSessionStorage, the type
 * ProvideSettingsFactory supplies; a null result throws NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import com.lanlenia.android.common.entity.UserManager;
import storage.UserSessionStorage;

public final class ProvideUserManagerFactory {
  public static UserManager provideUserManager(CartModule instance,
      UserSessionStorage userSessionStorage) {
    return Preconditions.checkNotNullFromProvides( instance.provideUserManager(userSessionStorage));
  }
}
