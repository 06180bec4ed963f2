/*
 * Analytics event for the signup confirm click, sent without any parameters.
 */
package signup.events

import analytics.AnalyticsEvent

class FbSignupClickConfirmEvent : AnalyticsEvent {
    override val parameters: Map<String, Any>?
        get() = null
    override val eventName: String
        get() = "fb_signup_click_confirm"
}
