/*
 * Analytics event signup_step3_click_next, which carries a null parameter map.
 */
package signup.analytics

import analytics.AnalyticsEvent

/**
 * The class holds no state, so every instance logs the same event.
 */
class SignUpStep3NextEvent : AnalyticsEvent {

    override val eventName: String
        get() = "signup_step3_click_next"

    override val parameters: Map<String, Any>? = null
}
