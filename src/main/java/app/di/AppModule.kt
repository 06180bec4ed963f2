/*
 * Plain factory that builds the cart repository and the cart analytics object from dependencies
 * the caller passes in. It holds no state, so each call constructs a new instance.
 */
package app.di

import analytics.AnalyticsManager
import app.network.api.PizzaApi
import com.google.gson.Gson
import com.lanlenia.android.cart.CartAnalytics
import com.lanlenia.android.cart.CartRepository
import com.lanlenia.android.cart.CartRepositoryImpl
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import storage.PreferenceStorage
import analytics.EventTracker

class AppModule {

    /**
     * Passes all five arguments to CartRepositoryImpl in the same order and returns it as the
     * CartRepository interface.
     */
    fun provideCartService(
        api: PizzaApi,
        cart: Cart,
        userManager: UserManager,
        preferenceStorage: PreferenceStorage,
        gson: Gson
    ): CartRepository = CartRepositoryImpl(api, cart, userManager, preferenceStorage, gson)

    fun provideAnalyticsTracker(
        analyticsManager: AnalyticsManager,
        appsFlyerEventTracker: EventTracker
    ): CartAnalytics =
        CartAnalytics(analyticsManager, appsFlyerEventTracker)
}
