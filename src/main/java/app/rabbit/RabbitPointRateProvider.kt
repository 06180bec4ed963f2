/*
 * Reads the rabbit point rate from the pizza config; it is null when there is no config.
 */
package app.rabbit

import app.account2.UserSessionRepository

class RabbitPointRateProvider(private val repository: UserSessionRepository) {
    val rabbitPointRate: Int?
        get() = repository.pizzaConfig?.rabbitPointRate
}
