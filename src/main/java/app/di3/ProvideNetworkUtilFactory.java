/*
 * Returns the LocationPermissionRequester from AppModule.provideTimeUtil, which takes no
 * arguments; a null result throws NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import com.lanlenia.android.common.util.LocationPermissionRequester;

public final class ProvideNetworkUtilFactory {
  public static LocationPermissionRequester provideNetworkUtil(AppModule instance) {
    return Preconditions.checkNotNullFromProvides( instance.provideTimeUtil());
  }
}
