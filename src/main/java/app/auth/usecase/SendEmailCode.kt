/*
 * Sends a verification email by passing the address to the repository's sendVerificationEmail and
 * forwarding both result handlers unchanged.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.retrofit.ErrorResponse

class SendEmailCode(private val repository: AuthRepository) {

    fun execute(email: String,
                successHandler: (Unit) -> Unit,
                failureHandler: (ErrorResponse?) -> Unit) {
        repository.sendVerificationEmail(email, successHandler, failureHandler)
    }
}
