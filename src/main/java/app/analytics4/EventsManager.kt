/*
 * A contract for sending an AnalyticsEvent, with or without a numeric value.
 */
package app.analytics4

interface EventsManager {
    fun logValue(event: AnalyticsEvent, value: Double)
    fun logEvent(event: AnalyticsEvent)
}
