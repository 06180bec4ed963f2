/*
 * Factory methods that each build one object from the dependencies the caller passes in. One
 * method returns a MainRepositoryImpl typed as MainRepository, and the other two each wrap the
 * given AnalyticsManager in a tracker. The module holds no state, so every call returns a new
 * instance.
 */
package app.di.main

import analytics.AnalyticsManager
import app.network.api.PizzaApi
import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.main.MainEventTracker
import com.lanlenia.android.main.MainRepository
import com.lanlenia.android.main.MainRepositoryImpl
import popup.AnalyticsTracker
import storage.PreferenceStorage

class MainModule {

    /**
     * Returns a new MainRepositoryImpl built from the four arguments, passed on in the order
     * given.
     */
    fun provideMainPresenter(
        api: PizzaApi,
        userManager: UserManager,
        preferences: PreferenceStorage,
        gson: Gson,
    ): MainRepository {
        return MainRepositoryImpl(
            api,
            userManager,
            preferences,
            gson,
        )
    }

    fun provideMainTracker(
        analyticsManager: AnalyticsManager,
    ): MainEventTracker {
        return MainEventTracker(analyticsManager)
    }

    fun provideAnalyticsHelper(
        analyticsManager: AnalyticsManager,
    ): AnalyticsTracker {
        return AnalyticsTracker(analyticsManager)
    }
}
