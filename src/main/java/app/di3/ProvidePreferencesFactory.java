/*
 * Returns the PickUpStoreStorage from CartModule.provideCartSerializer, which takes no arguments;
 * a null result throws NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import storage.PickUpStoreStorage;

public final class ProvidePreferencesFactory {
  public static PickUpStoreStorage providePreferences(CartModule instance) {
    return Preconditions.checkNotNullFromProvides( instance.provideCartSerializer());
  }
}
