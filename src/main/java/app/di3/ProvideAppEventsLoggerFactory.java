package app.di3;

import android.content.Context;

import checks.HiltUtils;
import com.facebook.appevents.AppEventsLogger;
import inject.ModuleInstaller;

public final class ProvideAppEventsLoggerFactory implements ModuleInstaller {
  /**
   * The AppEventsLogger comes from FacebookModule.provideAppEventsLogger for the given Context,
   * and each call asks again.
   */
  public static AppEventsLogger provideAppEventsLogger(FacebookModule instance,
      Context timberLogger) {
    return HiltUtils.checkNotNull( instance.provideAppEventsLogger(timberLogger));
  }
}
