package com.lanlenia.android.authentication.ui.confirmdetail

import analytics.EventTracker
import app.ui2.BaseScreenTracker
import analytics.AnalyticsManager
import com.lanlenia.android.authentication.entity.User
import signup.events.FbSignupClickConfirmEvent
import signup.events.FbSignupSpecialOfferEvent

/**
 * Event tracker for facebook sign up confirm detail features.
 */
class SignUpEventTracker(
    private val analyticsManager: AnalyticsManager,
    private val appsFlyerEventTracker: EventTracker
) : BaseScreenTracker(analyticsManager) {

    /**
     * Track when user confirms signup details
     */
    fun trackSignUpConfirmed() {
        // Sent on every confirm tap, before any sign-up result exists.
        analyticsManager.track(FbSignupClickConfirmEvent())
    }

    /**
     * Track when a new user signs up through Facebook
     */
    fun trackFacebookUserSignUp(user: User, termsAccepted: Boolean) {
        // termsAccepted is not forwarded, and registration is always reported with true.
        appsFlyerEventTracker.trackRegistration(user, true)
    }

    /**
     * Track when a user declines consent
     */
    fun trackConsentDecline(isSpecialOfferAccepted: Boolean) {
        // Records the special-offer checkbox state at the moment of decline.
        analyticsManager.track(FbSignupSpecialOfferEvent(isSpecialOfferAccepted))
    }
}
