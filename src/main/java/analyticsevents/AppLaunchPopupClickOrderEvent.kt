/*
 * Defines an analytics event named AppLaunchPopupClickOrder that carries no parameters.
 */
package analyticsevents

import analytics.AnalyticsEvent

class AppLaunchPopupClickOrderEvent : AnalyticsEvent {
    override val eventName: String get() = "AppLaunchPopupClickOrder"
    override val parameters: Map<String, Any>? get() = null
}
