/*
 * Base type for events: subclasses supply a name and a parameter map.
 */
package app.analytics4

abstract class AnalyticsEvent {
    abstract fun eventName(): String
    abstract fun eventParams(): Map<String, Any>
}
