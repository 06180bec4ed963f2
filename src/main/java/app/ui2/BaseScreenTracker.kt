/*
 * Lets subclasses report a screen view, but only when the injected analytics manager is a
 * FirebaseAnalyticsTracker; with any other manager the call does nothing.
 */
package app.ui2

import android.app.Activity
import analytics.AnalyticsManager
import analytics.AnalyticsScreen
import app.analytics4.FirebaseAnalyticsTracker

abstract class BaseScreenTracker(private val analyticManager: AnalyticsManager) {
    fun trackScreen(activity: Activity, analyticScreen: AnalyticsScreen) {
        if (analyticManager is FirebaseAnalyticsTracker) {
            analyticManager.trackScreen(activity, analyticScreen)
        }
    }
}
