/*
 * Describes the app-activation analytics event fb_mobile_activate_app, whose parameter map starts
 * empty and is never filled here.
 */
package app.analytics.facebook

import app.analytics4.AnalyticsEvent

class ActivateAppEvent : AnalyticsEvent() {
    private val params = mutableMapOf<String, Any>()

    override fun eventParams(): Map<String, Any> {
        return params
    }

    override fun eventName(): String {
        return "fb_mobile_activate_app"
    }
}
