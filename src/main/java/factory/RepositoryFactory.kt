/*
 * Builds the terms-and-conditions repository from a PizzaApi, a new one per call.
 */
package factory

import app.network.api.PizzaApi
import membercard.terms.TermConditionRepository
import membercard.terms.TermConditionRepositoryImpl

class RepositoryFactory {
    fun create(api: PizzaApi): TermConditionRepository {
        return TermConditionRepositoryImpl(api)
    }
}
