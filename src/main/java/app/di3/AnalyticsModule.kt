/*
 * Wires the analytics graph for Dagger. The Firebase and Facebook SDK objects are wrapped in event
 * classes, those are wrapped in managers, and CartItemTracker combines the Firebase-backed
 * AnalyticsManager, the AppsFlyer-based EventTracker and the Facebook EventsManager. No provider
 * here carries a scope annotation, so each injection gets a new instance unless the component
 * scopes it.
 */
package app.di3

import android.content.Context
import analytics.EventTracker
import analytics.FacebookEvents
import analytics.FirebaseEvents
import app.analytics4.CartItemTracker
import app.analytics4.EventsManager
import app.analytics4.FacebookEventsManager
import app.analytics4.FirebaseAnalyticsTracker
import analytics.AnalyticsManager
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import dagger.Module
import dagger.Provides
import mirazo.ScreenAnalyticsTracker
import storage.PreferenceStorage

@Module
class AnalyticsModule {

    /**
     * AnalyticsManager is backed by Firebase, so both ScreenAnalyticsTracker and CartItemTracker
     * report through FirebaseEvents.
     */
    @Provides
    fun provideAnalyticsManager(firebaseEventTracker: FirebaseEvents): AnalyticsManager =
            FirebaseAnalyticsTracker(firebaseEventTracker)

    @Provides
    fun provideAppsFlyerTracker(context: Context, userManager: UserManager, appsFlyerLibCore: AppsFlyerLib,
                                preferenceStorage: PreferenceStorage, gson: Gson): EventTracker =
            EventTracker(context, userManager, appsFlyerLibCore, preferenceStorage, gson)

    /**
     * Returns the AppsFlyer SDK singleton, so every EventTracker built here shares one library
     * instance.
     */
    @Provides
    fun provideAppsFlyerLib(): AppsFlyerLib = AppsFlyerLib.getInstance()

    @Provides
    fun provideAnalyticsTracker(
            analyticsManager: AnalyticsManager,
            appsFlyerEventTracker: EventTracker,
            facebookEventsManager: EventsManager
    ): CartItemTracker = CartItemTracker(analyticsManager, appsFlyerEventTracker, facebookEventsManager)

    /**
     * The return type is inferred as FacebookEvents, which provideFacebookEventsManager consumes.
     */
    @Provides
    fun provideFacebookLoggerTracker(appEventsLogger: AppEventsLogger) =
            FacebookEvents(appEventsLogger)

    @Provides
    fun provideFacebookEventsManager(facebookEventTracker: FacebookEvents): EventsManager =
            FacebookEventsManager(facebookEventTracker)

    @Provides
    fun provideFirebaseEventTracker(firebaseAnalytics: FirebaseAnalytics) =
            FirebaseEvents(firebaseAnalytics)

    @Provides
    fun provideSurveyTracker(analyticsManager: AnalyticsManager): ScreenAnalyticsTracker =
            ScreenAnalyticsTracker(analyticsManager)
}
