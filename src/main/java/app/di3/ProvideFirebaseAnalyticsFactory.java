/*
 * Obtains FirebaseAnalytics from FirebaseModule.provideFirebaseAnalytics for the given Context; a
 * null result throws NullPointerException instead of reaching callers.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ProvideFirebaseAnalyticsFactory {
  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides( instance.provideFirebaseAnalytics(context));
  }
}
