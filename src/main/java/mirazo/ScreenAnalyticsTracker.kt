/*
 * Forwards screen tracking only when the analytics manager is a FirebaseAnalyticsTracker. For any
 * other manager implementation, trackScreen does nothing.
 */
package mirazo

import android.app.Activity
import app.analytics4.FirebaseAnalyticsTracker
import analytics.AnalyticsManager
import analytics.AnalyticsScreen

class ScreenAnalyticsTracker(
    private val analyticsManager: AnalyticsManager,
) {
    fun trackScreen(activity: Activity, analyticScreen: AnalyticsScreen) {
        (analyticsManager as? FirebaseAnalyticsTracker)?.trackScreen(
            activity,
            analyticScreen
        )
    }
}
