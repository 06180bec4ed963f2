/*
 * Adapts EventsManager to FacebookEvents, passing each event's name and params straight through.
 */
package app.analytics4

import analytics.FacebookEvents

class FacebookEventsManager(
    private val facebookEventTracker: FacebookEvents
) : EventsManager {

    override fun logEvent(event: AnalyticsEvent) {
        facebookEventTracker.logEvent(
            event.eventName(),
            map = event.eventParams()
        )
    }
    /**
     * This differs from logEvent only in also forwarding the value argument.
     */
    override fun logValue(event: AnalyticsEvent, value: Double) {
        facebookEventTracker.logEvent(
            event.eventName(),
            value,
            map = event.eventParams()
        )
    }
}
