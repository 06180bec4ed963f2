/*
 * Sends sign-up analytics events through AnalyticsManager and registers new users with the
 * attribution tracker. Most methods send one fixed event. trackUserSignUp first passes the user's
 * email and customer id to CustomerSdk and CrashLogger, then reports the registration. An invalid
 * email or customer id is recorded as an exception, but registration is still reported.
 */
package com.lanlenia.android.authentication.ui.signup

import analytics.AnalyticsManager
import com.lanlenia.android.authentication.entity.User
import signup.analytics.SignUpCreateAccountEvent
import signup.analytics.SignUpFacebookEvent
import signup.analytics.SignUpMethodEvent.EmailMethodEvent
import signup.analytics.SignUpMethodEvent.FacebookMethodEvent
import signup.analytics.SignUpSignInHereEvent
import signup.analytics.SignUpSpecialOfferEvent
import signup.analytics.SignUpStep2NextEvent
import signup.analytics.SignUpStep3NextEvent
import errors.EmptyResponseException
import errors.InvalidRequestException
import app.ui2.BaseScreenTracker
import analytics.AppsFlyerListener
import analytics.CrashLogger
import analytics.CustomerSdk
import analytics.EventTracker
import app.ui5.isValidEmail

class SignUpTracker(
    private val analyticsManager: AnalyticsManager,
    private val appsFlyerEventTracker: EventTracker
) : BaseScreenTracker(analyticsManager) {

    fun trackCreateAccount() {
        analyticsManager.track(SignUpCreateAccountEvent())
    }
    fun trackStep2Next() {
        analyticsManager.track(SignUpStep2NextEvent())
    }

    fun trackPasswordViewed() {
        analyticsManager.track(SignUpStep3NextEvent())
    }

    fun trackSignUpCompleted() {
        analyticsManager.track(SignUpSignInHereEvent())
    }

    fun trackSignUpFailed() {
        analyticsManager.track(SignUpFacebookEvent())
    }

    fun trackUserSignUp(user: User) {
        // Runs first so the SDK identifiers are set before the registration event is sent.
        validateUser(user)
        appsFlyerEventTracker.trackRegistration(user, false)
    }

    private fun trackCustomerId(customerId: String?) {
        customerId?.let {
            // A null or empty id is skipped with nothing recorded, unlike validateUser.
            if (it.isNotEmpty()) AppsFlyerListener.setCustomerId(it)
        }
    }

    private fun validateUser(user: User) {
        val email = user.email
        // A null email or one failing isValidEmail is recorded with its value in the message,
        // which reads "null" when the email is missing.
        if (email != null && email.isValidEmail()) {
            CustomerSdk.setEmail(email)
        } else {
            CrashLogger.recordException(EmptyResponseException("invalid Email is: $email"))
        }

        val customerId = user.customerId
        if (customerId != null && customerId.isNotEmpty()) {
            CustomerSdk.setCustomerId(customerId)
            // Also writes the raw customer id into the crash log.
            CrashLogger.run {
                log(customerId)
            }
        } else {
            CrashLogger.recordException(
                InvalidRequestException("invalid CustomerId is: $customerId")
            )
        }
    }

    fun trackSignUpWithUser(user: User?) {
        // Differs from trackSignUpWithoutUser only in the method event it sends.
        analyticsManager.track(EmailMethodEvent)
        trackCustomerId(user?.customerId)
    }

    fun trackSignUpWithoutUser(user: User?) {
        analyticsManager.track(FacebookMethodEvent)
        trackCustomerId(user?.customerId)
    }

    fun trackMarketingOptIn(accepted: Boolean) {
        // The flag is sent as given, so a decline is recorded as well as an acceptance.
        analyticsManager.track(SignUpSpecialOfferEvent(isAccepted = accepted))
    }
}
