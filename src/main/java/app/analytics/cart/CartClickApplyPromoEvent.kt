package app.analytics.cart

import app.analytics.AnalyticsEvent

/**
 * The promocode is captured once at construction; params always returns that one-entry map.
 */
class CartClickApplyPromoEvent(promocode: String) : AnalyticsEvent {
    override val eventName: String?
        get() = "cart_click_apply_promo"

    override val params: Map<String, Any>?
        get() = parameters

    private val parameters: Map<String, Any>

    init {
        parameters = mapOf("promocode" to promocode)
    }
}
