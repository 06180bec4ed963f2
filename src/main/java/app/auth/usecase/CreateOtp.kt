/*
 * Requests an OTP by handing the request object unchanged to the repository's requestOtp. The
 * success handler gets the response, which may be null, and errors go to the failure handler.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.android.authentication.entity.CreateOtpRequest
import com.lanlenia.android.authentication.entity.CreateOtpResponse
import com.lanlenia.retrofit.ErrorResponse

class CreateOtp (private val repository: AuthRepository) {

    fun execute(
        createOtpRequest: CreateOtpRequest,
        successHandler: (CreateOtpResponse?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        repository.requestOtp(createOtpRequest, successHandler, failureHandler)
    }
}
