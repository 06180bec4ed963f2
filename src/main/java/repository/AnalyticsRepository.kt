package repository

import analytics.AnalyticsManager

/**
 * Analytics access provided by app.checkout.DataModule; it only holds the AnalyticsManager.
 */
class AnalyticsRepository(private val analyticsManager: AnalyticsManager)
