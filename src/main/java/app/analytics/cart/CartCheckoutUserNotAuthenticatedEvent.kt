/*
 * Analytics event for a checkout attempt by a user who is not signed in, with a constant name and
 * null params.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartCheckoutUserNotAuthenticatedEvent : AnalyticsEvent {
    override val eventName: String
        get() = "cart_checkout_user_not_authenticated"

    override val params: Map<String, Any>?
        get() = null
}
