/*
 * Holds an AnalyticsManager, passed in at construction, as a private field.
 */
package app.promotion

import analytics.AnalyticsManager

class AnalyticsHolder(
    private val analyticsManager: AnalyticsManager
)
