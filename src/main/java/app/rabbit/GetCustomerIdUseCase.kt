/*
 * Exposes the session's customer id, read again on every access.
 */
package app.rabbit

import app.account2.UserSessionRepository

class GetCustomerIdUseCase(private val repository: UserSessionRepository) {
    val customerId: String
        get() = repository.customerId
}
