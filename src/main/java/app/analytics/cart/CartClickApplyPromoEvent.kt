/*
 * Analytics event for applying a promo code; the code passed in becomes its only parameter.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartClickApplyPromoEvent(promocode: String) : AnalyticsEvent {
    override val eventName: String
        get() = "cart_click_apply_promo"

    override val params: Map<String, Any>?
        get() = promoParameters

    private val promoParameters: Map<String, Any>

    /**
     * The map is built once per instance, so every params read returns the same one-entry map; for
     * example, "SAVE10" gives {promocode=SAVE10}.
     */
    init {
        promoParameters = mapOf("promocode" to promocode)
    }
}
