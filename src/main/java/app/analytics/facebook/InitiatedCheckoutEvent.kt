/*
 * Builds a checkout-start analytics event: productIds goes as one string under fb_content_id and
 * quantity as fb_num_items, with product type and THB currency.
 */
package app.analytics.facebook

import app.analytics4.AnalyticsEvent

data class InitiatedCheckoutEvent(
    private val productIds: String,
    private val quantity: Int,
) : AnalyticsEvent() {
    /**
     * Built once per instance, so each eventParams call returns this same map.
     */
    private val params = mapOf(
        "fb_content_id" to productIds,
        "fb_content_type" to "product",
        "fb_currency" to "THB",
        "fb_num_items" to quantity,
    )

    override fun eventParams(): Map<String, Any> {
        return params
    }

    override fun eventName(): String {
        return "fb_mobile_initiated_checkout"
    }

    override fun toString(): String {
        return "InitiatedCheckout(productIds=$productIds, quantity=$quantity)"
    }
}
