/*
 * Reports whether OTP is enabled; a missing config or a null flag counts as false.
 */
package app.rabbit

import auth.repository.AuthRepository

class OtpEnabledChecker(private val repository: AuthRepository) {
    val isOtpEnabled: Boolean
        get() = repository.getConfig()?.enableOtp == true
}
