/*
 * Builds the two checkout collaborators from dependencies the caller already holds. One is an
 * analytics tracker fed by three event sinks. The other is a repository over the API, stored
 * preferences, the cart, a Gson instance and the user manager. Neither method keeps state, so each
 * call returns a new instance.
 */
package app.checkout.factory

import analytics.EventTracker
import app.analytics4.EventsManager
import app.network.api.PizzaApi
import analytics.AnalyticsManager
import com.google.gson.Gson
import com.lanlenia.android.checkout.CheckoutAnalyticsTracker
import com.lanlenia.android.checkout.CheckoutDataSource
import com.lanlenia.android.checkout.CheckoutRepositoryImpl
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import storage.PreferenceStorage

class CheckoutFactory {

    fun createAnalyticsTracker(
        analyticsManager: AnalyticsManager,
        appsFlyerEventTracker: EventTracker,
        facebookEventsManager: EventsManager
    ): CheckoutAnalyticsTracker {
        return CheckoutAnalyticsTracker(
            analyticsManager,
            appsFlyerEventTracker,
            facebookEventsManager
        )
    }

    /**
     * Returns the implementation typed as CheckoutDataSource, so callers see only that type.
     */
    fun createCheckoutRepository(
        api: PizzaApi,
        preferenceStorage: PreferenceStorage,
        cart: Cart,
        gson: Gson,
        userManager: UserManager
    ): CheckoutDataSource {
        return CheckoutRepositoryImpl(
            api,
            preferenceStorage,
            cart,
            gson,
            userManager
        )
    }
}
