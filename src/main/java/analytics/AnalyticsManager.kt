package analytics

/**
 * Sends analytics events to the tracking backend.
 */
interface AnalyticsManager {
    fun track(event: AnalyticsEvent)
}
