/*
 * Logs in by forwarding the email and password to the repository's logInWithEmail. The signed-in
 * User, or a nullable ErrorResponse, comes back through the handlers.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.retrofit.ErrorResponse

class LoginUser(private val repository: AuthRepository) {

    fun execute(email: String,
                password: String,
                successHandler: (User) -> Unit,
                failureHandler: (ErrorResponse?) -> Unit) {
        repository.logInWithEmail(email, password, successHandler, failureHandler)
    }
}
