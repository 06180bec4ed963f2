package app.di3;

import checks.HiltUtils;
import inject.ModuleInstaller;
import storage.PickUpStoreStorage;

public final class ProvidePreferencesFactory implements ModuleInstaller {
  /**
   * CartModule.provideCartSerializer, which takes no arguments, produces the PickUpStoreStorage.
   */
  public static PickUpStoreStorage providePreferences(CartModule instance) {
    return HiltUtils.checkNotNull( instance.provideCartSerializer());
  }
}
