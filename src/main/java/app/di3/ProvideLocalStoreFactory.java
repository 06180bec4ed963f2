/*
 * Gets the PreferenceStorage that CartModule.provideCartPreferences returns for a Context,
 * throwing NullPointerException if it returns null.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import storage.PreferenceStorage;

public final class ProvideLocalStoreFactory {
  public static PreferenceStorage provideLocalStore(CartModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides( instance.provideCartPreferences(context));
  }
}
