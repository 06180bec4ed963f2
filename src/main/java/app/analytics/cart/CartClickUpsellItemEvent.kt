/*
 * Stateless analytics event with a constant name for tapping an upsell item and null params.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartClickUpsellItemEvent : AnalyticsEvent {
    override val eventName: String
        get() = "cart_click_upsell_item"

    override val params: Map<String, Any>?
        get() = null
}
