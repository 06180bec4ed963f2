package tracking

import analytics.AnalyticsManager
import app.ui2.BaseScreenTracker

/** Screen analytics of the order-tracking list. */
class PizzaTrackingEventTracker(analyticsManager: AnalyticsManager) : BaseScreenTracker(analyticsManager)
