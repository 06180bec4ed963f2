package app.di3;

import android.content.Context;

import checks.HiltUtils;
import inject.ModuleInstaller;
import storage.UserSessionStorage;

public final class ProvideSettingsFactory implements ModuleInstaller {
  /**
   * The UserSessionStorage comes from CartModule.provideUserStore for the given Context; nothing
   * is cached here.
   */
  public static UserSessionStorage provideSettings(CartModule instance,
      Context notifyLiveChatProvider) {
    return HiltUtils.checkNotNull( instance.provideUserStore(notifyLiveChatProvider));
  }
}
