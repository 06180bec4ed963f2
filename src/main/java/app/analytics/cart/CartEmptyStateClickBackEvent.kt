/*
 * Stateless analytics event with a constant name for the back tap on the empty cart, and null
 * params.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartEmptyStateClickBackEvent : AnalyticsEvent {
    override val eventName: String
        get() = "cart_empty_state_click_back"

    override val params: Map<String, Any>?
        get() = null
}
