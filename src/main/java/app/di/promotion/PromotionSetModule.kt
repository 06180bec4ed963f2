/*
 * Hilt module in the singleton component that builds the promotion-set repository and tracker from
 * dependencies the graph already provides. Neither provider carries a scope annotation, so each
 * injection point receives a new instance.
 */
package app.di.promotion

import analytics.AnalyticsManager
import app.analytics4.CartItemTracker
import analytics.EventTracker
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.promotionset.PromotionRepositoryImpl
import com.lanlenia.android.promotionset.PromotionSetCallback
import com.lanlenia.android.promotionset.PromotionSetTracker
import app.network.api.PizzaApi
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@dagger.Module
class PromotionSetModule {
    /**
     * A request for the PromotionSetCallback interface is satisfied by a PromotionRepositoryImpl
     * built over the API and the shared cart.
     */
    @Provides
    fun providePromotionSetRepository(api: PizzaApi, cart: Cart): PromotionSetCallback {
        return PromotionRepositoryImpl(api, cart)
    }

    @Provides
    fun providePromotionSet(
        analyticsManager: AnalyticsManager,
        appsFlyerEventTracker: EventTracker,
        cartEventTracker: CartItemTracker,
    ): PromotionSetTracker {
        return PromotionSetTracker(analyticsManager, appsFlyerEventTracker, cartEventTracker)
    }
}
