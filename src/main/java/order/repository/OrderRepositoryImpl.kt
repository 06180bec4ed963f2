package order.repository

import app.network.api.PizzaApi
import storage.PreferenceStorage

/**
 * Order data source over the API and preference storage, as OrderModule provides it.
 */
class OrderRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage
)
