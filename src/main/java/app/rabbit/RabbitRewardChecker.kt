/*
 * True only when the pizza config exists and its rabbit reward flag is true.
 */
package app.rabbit

import app.account2.UserSessionRepository

class RabbitRewardChecker(private val repository: UserSessionRepository) {
    val isRabbitRewardEnabled: Boolean
        get() = repository.pizzaConfig?.isRabbitRewardEnabled == true
}
