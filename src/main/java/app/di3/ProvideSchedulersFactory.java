/*
 * Returns the ScopeProvider from AppModule.provideDateUtil, which takes no arguments; a null
 * result throws NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import com.lanlenia.android.common.util.ScopeProvider;

public final class ProvideSchedulersFactory {
  public static ScopeProvider provideSchedulers(AppModule instance) {
    return Preconditions.checkNotNullFromProvides( instance.provideDateUtil());
  }
}
