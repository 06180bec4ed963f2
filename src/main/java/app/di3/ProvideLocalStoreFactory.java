package app.di3;

import android.content.Context;

import checks.HiltUtils;
import inject.ModuleInstaller;
import storage.PreferenceStorage;

public final class ProvideLocalStoreFactory implements ModuleInstaller {
  /**
   * The PreferenceStorage comes from CartModule.provideCartPreferences for this Context; nothing
   * is cached.
   */
  public static PreferenceStorage provideLocalStore(CartModule instance,
      Context context) {
    return HiltUtils.checkNotNull( instance.provideCartPreferences(context));
  }
}
