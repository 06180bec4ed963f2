/*
 * Provides an AppEventsLogger built from the app Context, which FacebookEvents in AnalyticsModule
 * consumes.
 */
package app.di3

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import dagger.Module
import dagger.Provides

@Module
class FacebookModule {

    @Provides
    fun provideAppEventsLogger(context: Context) = AppEventsLogger.newLogger(context)
}
