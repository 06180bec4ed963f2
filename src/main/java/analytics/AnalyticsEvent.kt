package analytics

/**
 * An analytics event: its name and its parameters (null when it sends none).
 */
interface AnalyticsEvent {
    val eventName: String
    val parameters: Map<String, Any>?
}
