package app.di3;

import android.content.Context;

import analytics.EventTracker;
import checks.HiltUtils;
import com.appsflyer.AppsFlyerLibCore;
import com.google.gson.Gson;
import com.lanlenia.android.common.entity.UserManager;
import inject.ModuleInstaller;
import storage.PreferenceStorage;

public final class ProvideTrackerFactory implements ModuleInstaller {
  /**
   * Forwards the Context, UserManager, AppsFlyerLibCore, PreferenceStorage and Gson to
   * provideAppsFlyerTracker in that order. The EventTracker is not cached.
   */
  public static EventTracker provideTracker(AnalyticsModule instance, Context run,
      UserManager appsflyerSetup, AppsFlyerLibCore appsOptions, PreferenceStorage runDisposable,
      Gson appsflyerKey) {
    return HiltUtils.checkNotNull( instance.provideAppsFlyerTracker(run, appsflyerSetup, appsOptions, runDisposable, appsflyerKey));
  }
}
