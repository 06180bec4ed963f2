/*
 * Analytics event for the cart's "add more" action, with a fixed name and no parameters.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartAddMoreEvent : AnalyticsEvent {
    override val eventName: String
        get() = "cart_add_more"

    override val params: Map<String, Any>?
        get() = null
}
