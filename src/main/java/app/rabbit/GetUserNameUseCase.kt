/*
 * Exposes the session user name, with null turned into an empty string.
 */
package app.rabbit

import app.account2.UserSessionRepository

class GetUserNameUseCase(private val repository: UserSessionRepository) {
    val userName: String
        get() = repository.userName.orEmpty()
}
