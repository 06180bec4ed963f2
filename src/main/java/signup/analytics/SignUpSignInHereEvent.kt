/*
 * Analytics event signup_click_signin_here_label, which carries a null parameter map.
 */
package signup.analytics

import analytics.AnalyticsEvent

/**
 * The class holds no state, so every instance logs the same event.
 */
class SignUpSignInHereEvent : AnalyticsEvent {

    override val eventName: String
        get() = "signup_click_signin_here_label"

    override val parameters: Map<String, Any>? = null
}
