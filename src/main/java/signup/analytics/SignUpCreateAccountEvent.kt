/*
 * Analytics event signup_click_create_account, which carries a null parameter map.
 */
package signup.analytics

import analytics.AnalyticsEvent

/**
 * The event name is a fixed string built on each read.
 */
class SignUpCreateAccountEvent : AnalyticsEvent {

    override val eventName: String
        get() = "signup_click_create_account"

    override val parameters: Map<String, Any>? = null
}
