/*
 * Stateless analytics event with a constant name for tapping more upsell items and null params.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartClickMoreUpsellItemEvent : AnalyticsEvent {
    override val eventName: String
        get() = "cart_click_more_upsell_item"

    override val params: Map<String, Any>?
        get() = null
}
