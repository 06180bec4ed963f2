/*
 * Builds the loyalty repository on the given pizza API and returns a new instance on each call.
 */
package app.tracking.factory

import app.loyalty.LoyaltyRepository
import app.loyalty.LoyaltyRepositoryImpl
import app.network.api.PizzaApi

class RepositoryFactory {
    fun createRepository(api: PizzaApi): LoyaltyRepository {
        return LoyaltyRepositoryImpl(api)
    }
}
