/*
 * Analytics event signup_step2_click_next, which carries a null parameter map.
 */
package signup.analytics

import analytics.AnalyticsEvent

/**
 * The class holds no state, so every instance logs the same event.
 */
class SignUpStep2NextEvent : AnalyticsEvent {

    override val eventName: String
        get() = "signup_step2_click_next"

    override val parameters: Map<String, Any>? = null
}
