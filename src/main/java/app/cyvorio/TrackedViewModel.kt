/*
 * Ties the screen-tracking base class to the given analytics manager and adds no members of its
 * own.
 */
package app.cyvorio

import app.ui2.BaseScreenTracker
import analytics.AnalyticsManager

class TrackedViewModel(analyticsManager: AnalyticsManager): BaseScreenTracker(analyticsManager)
