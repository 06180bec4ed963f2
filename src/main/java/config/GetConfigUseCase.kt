/*
 * Returns the repository's pizzaConfig as it stands, which may be null.
 */
package config

import app.account2.UserSessionRepository
import com.lanlenia.android.common.entity.PizzaConfig

/** The stored app config. */
class GetConfigUseCase(private val repository: UserSessionRepository) {
    fun getConfig(): PizzaConfig? = repository.pizzaConfig
}
