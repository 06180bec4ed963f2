/*
 * Analytics event for an account logout, with a fixed name and no parameters.
 */
package app.account

import analytics.AnalyticsEvent

class AccountLoggedOutEvent : AnalyticsEvent {
    override val eventName get() = "account_logged_out"

    override val parameters: Map<String, Any>? get() {
        return null
    }
}
