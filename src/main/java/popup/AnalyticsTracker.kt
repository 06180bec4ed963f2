/*
 * Sends one AppLaunchPopupClickOrderEvent to the analytics manager each time trackEvent is called.
 */
package popup

import analytics.AnalyticsManager
import analyticsevents.AppLaunchPopupClickOrderEvent

class AnalyticsTracker(private val analyticsManager: AnalyticsManager) {
    fun trackEvent() {
        analyticsManager.track(AppLaunchPopupClickOrderEvent())
    }
}
