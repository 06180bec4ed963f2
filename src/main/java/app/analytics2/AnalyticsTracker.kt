/*
 * Sends deal analytics through the AnalyticsManager that it also hands to BaseScreenTracker,
 * building a new event object on every call.
 */
package app.analytics2

import analytics.AnalyticsManager
import app.ui2.BaseScreenTracker
import deals.analytics.DealRedeemEvent
import deals.analytics.DealRedirectEvent

class AnalyticsTracker(private val analyticsManager: AnalyticsManager) :
    BaseScreenTracker(analyticsManager) {

    fun trackPrimaryEvent() {
        analyticsManager.track(DealRedeemEvent())
    }

    fun trackSecondaryEvent() {
        analyticsManager.track(DealRedirectEvent())
    }
}
