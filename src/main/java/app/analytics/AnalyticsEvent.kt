package app.analytics

/**
 * An analytics event of the app package, trackable as an analytics.AnalyticsEvent. Events give
 * name and parameters either as properties (eventName, params) or as functions (eventName(),
 * eventParams()); each form reads the other, so an event overrides one of each pair.
 */
interface AnalyticsEvent : analytics.AnalyticsEvent {
    override val eventName: String get() = eventName()
    override val parameters: Map<String, Any>? get() = eventParams()
    val params: Map<String, Any>? get() = eventParams()

    fun eventName(): String = eventName
    fun eventParams(): Map<String, Any>? = params
}
