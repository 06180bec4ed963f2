/*
 * Analytics event signup_click_signup_with_fb, which carries a null parameter map.
 */
package signup.analytics

import analytics.AnalyticsEvent

/**
 * The class holds no state, so every instance logs the same event.
 */
class SignUpFacebookEvent : AnalyticsEvent {

    override val eventName: String
        get() = "signup_click_signup_with_fb"

    override val parameters: Map<String, Any>? = null
}
