/*
 * Factory methods that build the analytics tracker and the menu repository from dependencies the
 * caller passes in. Each call constructs a new instance, and the class itself keeps no state.
 */
package app.injection

import app.menu.repository.MenuRepository
import app.menu.repository.MenuRepositoryImpl
import app.analytics2.AnalyticsTracker
import analytics.AnalyticsManager
import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import app.network.api.PizzaApi
import storage.PreferenceStorage

class ServiceModule {

    fun provideAnalyticsTracker(
            analyticsManager: AnalyticsManager
    ): AnalyticsTracker {
        return AnalyticsTracker(analyticsManager)
    }

    /**
     * Returns a MenuRepositoryImpl built from all five dependencies, passed in this constructor
     * order.
     */
    fun provideUserDataRepository(
        api: PizzaApi,
        userManager: UserManager,
        cart: Cart,
        gson: Gson,
        preferenceStorage: PreferenceStorage
    ): MenuRepository {
        return MenuRepositoryImpl(api, userManager, cart, gson, preferenceStorage)
    }
}
