/*
 * Stores the given user in the session repository by calling setUser.
 */
package app.rabbit

import app.account2.UserSessionRepository
import com.lanlenia.android.authentication.entity.User

class SaveUserUseCase(private val repository: UserSessionRepository) {
    fun saveUser(user: User) {
        repository.setUser(user)
    }
}
