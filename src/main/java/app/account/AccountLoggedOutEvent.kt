package app.account

import analytics.AnalyticsEvent

class AccountLoggedOutEvent : AnalyticsEvent {
    override fun eventName() = "account_logged_out"

    /**
     * Carries no parameters; returns null rather than an empty map.
     */
    override fun parameters(): Map<String, Any>? {
        return null
    }
}
