/*
 * Sends sign-in screen analytics events and pushes the signed-in customer's identity to the
 * attribution, customer, crash and Firebase trackers. Each public track method sends one event
 * through the analytics manager. Login and sign-up also set the Firebase user id and the AppsFlyer
 * customer id, but only when the customer id is non-empty. trackUserDetails checks the email and
 * the customer id, then either sets each on CustomerSdk or records an exception with CrashLogger.
 */
package com.lanlenia.android.authentication.ui.signin

import analytics.AppsFlyerListener
import analytics.CrashLogger
import analytics.CustomerSdk
import analytics.FirebaseEvents
import app.ui2.BaseScreenTracker
import analytics.AnalyticsManager
import com.lanlenia.android.authentication.entity.User
import events.SignInCompleteEvent
import events.SignInCancelEvent
import events.SignInErrorEvent
import events.SignInStartEvent
import events.UserEvent
import errors.EmptyResponseException
import errors.InvalidRequestException
import app.ui5.isValidEmail

class SignInEventTracker(
    private val analyticsManager: AnalyticsManager,
    private var firebaseEventTracker: FirebaseEvents,
) : BaseScreenTracker(analyticsManager) {

    private fun trackCustomerId(customerId: String?) {
        if (customerId?.isNotEmpty() == true) AppsFlyerListener.setCustomerId(customerId)
    }

    /**
     * Each field is checked on its own, so an invalid email does not stop a valid customer id from
     * reaching CustomerSdk and CrashLogger. Failures are recorded as exceptions, never thrown.
     */
    private fun logUserDetails(data: User) = data.run {
        if (email?.isValidEmail() == true) {
            CustomerSdk.setEmail(email!!)
        } else {
            CrashLogger.recordException(EmptyResponseException("invalid Email is: $email"))
        }
        if (customerId?.isNotEmpty() == true) {
            CustomerSdk.setCustomerId(customerId!!)
            CrashLogger.log(customerId)

        } else {
            CrashLogger.recordException(InvalidRequestException("invalid CustomerId is: $customerId"))
        }
    }
    private fun setFirebaseUserId(customerId: String?) {
        if (customerId?.isNotEmpty() == true) firebaseEventTracker.setUserId(customerId)
    }

    fun trackSignInStart() = analyticsManager.track(SignInStartEvent())
    fun trackSignInSuccess() = analyticsManager.track(SignInCompleteEvent())
    fun trackSignInError() = analyticsManager.track(SignInErrorEvent())
    fun trackSignInCancel() = analyticsManager.track(SignInCancelEvent())
    /**
     * The event is tracked before the ids are set. A null user still sends the event but sets no
     * ids.
     */
    fun trackUserLogin(data: User?) = analyticsManager.track(UserEvent.Login).also {
        setFirebaseUserId(data?.customerId)
        trackCustomerId(data?.customerId)
    }
    fun trackSignUpComplete(data: User?) = analyticsManager.track(UserEvent.SignUp).also {
        setFirebaseUserId(data?.customerId)
        trackCustomerId(data?.customerId)
    }
    fun trackUserDetails(user: User) = logUserDetails(data = user)
}
