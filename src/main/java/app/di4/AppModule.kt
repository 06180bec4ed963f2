/*
 * Factory methods that build the menu data source and the analytics tracker from dependencies the
 * caller passes in. Each call creates a new instance, so whoever calls these methods decides
 * whether instances are shared.
 */
package app.di4

import analytics.EventTracker
import app.mainmenu.AnalyticsTracker
import app.mainmenu.AppDataSource
import app.mainmenu.MenuRepositoryImpl
import app.network.api.PizzaApi
import analytics.AnalyticsManager
import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import storage.PreferenceStorage

class AppModule {

    fun provideAppDataSource(
        api: PizzaApi,
        cart: Cart,
        preferenceStorage: PreferenceStorage,
        gson: Gson,
        userManager: UserManager
    ): AppDataSource {
        // The repository is returned as AppDataSource, so callers depend only on that interface.
        return MenuRepositoryImpl(api, cart, preferenceStorage, gson, userManager)
    }

    fun provideAnalyticsTracker(
        analyticManager: AnalyticsManager,
        appsFlyerEventTracker: EventTracker
    ): AnalyticsTracker {
        // The event tracker is passed through as the tracker's second dependency, next to the
        // analytics manager.
        return AnalyticsTracker(analyticManager, appsFlyerEventTracker)
    }

}
