/*
 * Starts an email-PIN reset by passing the email to the repository's sendPasswordResetEmail, with
 * both handlers forwarded unchanged.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.retrofit.ErrorResponse

class RequestEmailPin(private val repository: AuthRepository) {

    fun execute(email: String,
                successHandler: (Unit) -> Unit,
                failureHandler: (ErrorResponse?) -> Unit) {
        repository.sendPasswordResetEmail(email, successHandler, failureHandler)
    }
}
