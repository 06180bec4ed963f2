/*
 * Tracks a user's registration. validateUserFields runs first: it hands a valid email and a
 * non-empty customer id to CustomerSdk, and records an exception with CrashLogger for each value
 * that fails its check. Only then is trackRegistration called. A failed check never blocks the
 * registration event.
 */
package com.lanlenia.android.authentication.ui.otpverification

import analytics.CrashLogger
import analytics.CustomerSdk
import analytics.EventTracker
import com.lanlenia.android.authentication.entity.User
import errors.EmptyResponseException
import errors.InvalidRequestException
import app.ui2.BaseScreenTracker
import analytics.AnalyticsManager
import app.ui5.isValidEmail

class OtpUserTracker(
    private val analyticsManager: AnalyticsManager,
    private val appsFlyerEventTracker: EventTracker
) : BaseScreenTracker(analyticsManager) {

    fun trackUser(user: User, isFirstTimeUserFromSocialMedia: Boolean) {

        // Validation runs before the registration event. A bad field is only recorded, so the
        // event is still sent.
        validateUserFields(user)
        appsFlyerEventTracker.trackRegistration(user, isFirstTimeUserFromSocialMedia)

    }

    /**
     *    Passes a valid email and a non-empty customer id on,
     *    and records an exception for a missing or invalid value.
     */
    private fun validateUserFields(user: User) {
        val email = user.email
        if (email != null && email.isValidEmail()) CustomerSdk.setEmail(email) else {
            CrashLogger.recordException(EmptyResponseException("invalid Email is: $email"))
        }
        val customerId = user.customerId
        // An empty id is treated the same as a null one.
        if (customerId != null && customerId.isNotEmpty()) {
            CustomerSdk.setCustomerId(customerId)
            // The accepted id is also written to the crash log, so later crash reports carry it.
            CrashLogger.log(customerId)
        } else {
            CrashLogger.recordException(InvalidRequestException("invalid CustomerId is: $customerId"))
        }

    }

}
