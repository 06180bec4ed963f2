/*
 * Sends a logged-out analytics event and then clears the Firebase user id, in that order, on every
 * screen-view call.
 */
package app.analytics3

import analytics.FirebaseEvents
import app.ui2.BaseScreenTracker
import analytics.AnalyticsManager
import app.account.AccountLoggedOutEvent

class AnalyticsViewModel(
    private val analyticsManager: AnalyticsManager,
    private val firebaseEventTracker: FirebaseEvents,
) : BaseScreenTracker(
    analyticsManager
) {

    /**
     * Private, so the user id is cleared only as part of trackScreenView.
     */
    private fun logFirebaseEvent() {
        firebaseEventTracker.setUserId(null)
    }

    fun trackScreenView() {
        analyticsManager.track(AccountLoggedOutEvent())
        logFirebaseEvent()
    }
}
