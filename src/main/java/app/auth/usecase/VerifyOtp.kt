/*
 * Verifies an OTP by passing the request object to the repository's verifyOtp. Success carries no
 * payload (Void?), and failures come back as a nullable ErrorResponse.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.android.authentication.entity.VerifyOtpRequest
import com.lanlenia.retrofit.ErrorResponse

class VerifyOtp (private val repository: AuthRepository) {

    fun execute(
        verifyOtpRequest: VerifyOtpRequest,
        successHandler: (Void?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        repository.verifyOtp(verifyOtpRequest, successHandler, failureHandler)
    }
}
