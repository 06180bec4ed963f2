/*
 * Changes a password with an email PIN by passing the email, PIN and new password straight to the
 * repository's resetPassword, which reports back through the two handlers.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.retrofit.ErrorResponse

class ChangePasswordWithPin(private val repository: AuthRepository) {

    fun execute(email: String,
                pin: String,
                newPassword: String,
                successHandler: (Void?) -> Unit,
                failureHandler: (ErrorResponse?) -> Unit) {
        repository.resetPassword(email, pin, newPassword, successHandler, failureHandler)
    }
}
