/*
 * Stateless analytics event with a constant name for changing a promo item, and null params.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartPromoChangeItemEvent : AnalyticsEvent {
    override val eventName: String
        get() = "cart_promo_change_item"

    override val params: Map<String, Any>?
        get() = null
}
