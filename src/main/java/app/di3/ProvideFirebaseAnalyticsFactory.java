package app.di3;

import android.content.Context;

import checks.HiltUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import inject.ModuleInstaller;

public final class ProvideFirebaseAnalyticsFactory implements ModuleInstaller {
  /**
   * The FirebaseAnalytics comes from FirebaseModule.provideFirebaseAnalytics for the given
   * Context; nothing is cached here.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance,
      Context context) {
    return HiltUtils.checkNotNull( instance.provideFirebaseAnalytics(context));
  }
}
