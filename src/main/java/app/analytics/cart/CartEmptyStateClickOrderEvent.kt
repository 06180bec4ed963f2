/*
 * Stateless analytics event with a constant name for the order tap on the empty cart, and null
 * params.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartEmptyStateClickOrderEvent : AnalyticsEvent {
    override val eventName: String
        get() = "cart_empty_state_click_order"

    override val params: Map<String, Any>?
        get() = null
}
