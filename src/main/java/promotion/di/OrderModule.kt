/*
 * Dagger module that builds an OrderRepositoryImpl from the API client and preference storage; its
 * type is inferred as the concrete class.
 */
package promotion.di

import app.network.api.PizzaApi
import dagger.Module
import dagger.Provides
import order.repository.OrderRepositoryImpl
import storage.PreferenceStorage

@Module
class OrderModule {

    @Provides
    fun provideOrderRepository(
        api: PizzaApi,
        preferenceStorage: PreferenceStorage,
    ) = OrderRepositoryImpl(
        api = api,
        preferenceStorage = preferenceStorage
    )
}
