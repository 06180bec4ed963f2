/*
 * Forwards a token and an optional new password to the repository's logInWithFacebook, which
 * answers with a User on success or a nullable ErrorResponse on failure.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.retrofit.ErrorResponse

class ResetPassword(private val repository: AuthRepository) {

    fun execute(token: String,
                newPassword: String?,
                successHandler: (User) -> Unit,
                failureHandler: (ErrorResponse?) -> Unit) {
        repository.logInWithFacebook(token, newPassword, successHandler, failureHandler)
    }
}
