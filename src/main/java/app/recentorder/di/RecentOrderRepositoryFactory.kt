/*
 * Builds the recent-order repository by passing the API client, cart and preference storage
 * straight to RecentOrderRepositoryImpl, exposing it only as the RecentOrderRepository interface.
 */
package app.recentorder.di

import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.recentorder.RecentOrderRepository
import com.lanlenia.android.recentorder.RecentOrderRepositoryImpl
import storage.PreferenceStorage

class RecentOrderRepositoryFactory {
    fun createRecentOrderRepository(api: PizzaApi, cart: Cart, preferenceStorage: PreferenceStorage): RecentOrderRepository {
        return RecentOrderRepositoryImpl(api, cart, preferenceStorage)
    }
}
