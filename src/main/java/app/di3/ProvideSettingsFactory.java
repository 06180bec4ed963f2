/*
 * Gets the UserSessionStorage that CartModule.provideUserStore returns for a Context, throwing
 * NullPointerException if it returns null.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import storage.UserSessionStorage;

public final class ProvideSettingsFactory {
  public static UserSessionStorage provideSettings(CartModule instance,
      Context notifyLiveChatProvider) {
    return Preconditions.checkNotNullFromProvides( instance.provideUserStore(notifyLiveChatProvider));
  }
}
