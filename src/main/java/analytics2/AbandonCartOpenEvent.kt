/*
 * Carries cart value, three timestamps and sign-in state as an analytics event under a fixed event
 * name.
 */
package analytics2

import analytics.AnalyticsEvent

/**
 * Event tracking when user opens the app from abandon cart notification
 */
class AbandonCartOpenEvent(
    private val cartValue: Int,
    private val timeSchedule: Long,
    private val timeSent: Long,
    private val timeOpen: Long,
    private val isAuthenticated: Boolean
) : AnalyticsEvent {
    override val eventName = "abandon_cart_notification_open"
    /**
     * A getter, so each read builds a new map from the same five constructor values.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "cart_value" to cartValue,
            "time_schedule" to timeSchedule,
            "time_sent" to timeSent,
            "time_open" to timeOpen,
            "is_authenticated" to isAuthenticated
        )
}
