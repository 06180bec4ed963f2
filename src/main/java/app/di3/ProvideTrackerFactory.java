package app.di3;

import android.content.Context;

import analytics.EventTracker;
import dagger.internal.Preconditions;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.lanlenia.android.common.entity.UserManager;
import storage.PreferenceStorage;

public final class ProvideTrackerFactory {
  /**
   * Forwards the Context, UserManager, AppsFlyerLib, PreferenceStorage and Gson to
   * provideAppsFlyerTracker in that order. The EventTracker is not cached.
   */
  public static EventTracker provideTracker(AnalyticsModule instance, Context run,
      UserManager appsflyerSetup, AppsFlyerLib appsOptions, PreferenceStorage runDisposable,
      Gson appsflyerKey) {
    return Preconditions.checkNotNullFromProvides( instance.provideAppsFlyerTracker(run, appsflyerSetup, appsOptions, runDisposable, appsflyerKey));
  }
}
