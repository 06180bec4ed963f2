/*
 * Builds an add-to-cart analytics event whose parameters are fixed from the content id and
 * quantity, with product type and THB currency constant.
 */
package app.analytics.facebook

import app.analytics4.AnalyticsEvent

data class AddedToCartEvent(
    private val contentId: String,
    private val quantity: Int,
) : AnalyticsEvent() {
    private val params = mapOf(
        "fb_content_id" to contentId,
        "fb_content_type" to "product",
        "fb_currency" to "THB",
        "fb_num_items" to quantity,
    )

    override fun eventParams(): Map<String, Any> {
        return params
    }

    override fun eventName(): String {
        return "fb_mobile_add_to_cart"
    }

    /**
     * Replaces the data class default toString and prints only the two constructor values.
     */
    override fun toString(): String {
        return "AddedToCart(contentId=$contentId, quantity=$quantity)"
    }
}
