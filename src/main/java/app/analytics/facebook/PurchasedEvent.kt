/*
 * Builds a purchase analytics event that sends product ids, quantity and THB currency under fb_
 * keys, and order details under its own capitalised keys.
 */
package app.analytics.facebook

import app.analytics4.AnalyticsEvent

data class PurchasedEvent(
    private val productIds: String,
    private val paymentMethod: String,
    private val shippingMethod: String,
    private val shippingFee: Int,
    private val storeId: String,
    private val deliveryTime: String,
    private val quantity: Int,
) : AnalyticsEvent() {
    /**
     * Holds nine entries. shippingFee and quantity stay Int while the rest are strings, hence the
     * Any value type.
     */
    private val params = mapOf(
        "fb_content_id" to productIds,
        "fb_content_type" to "product",
        "fb_currency" to "THB",
        "PaymentMethod" to paymentMethod,
        "ShippingMethod" to shippingMethod,
        "ShippingFee" to shippingFee,
        "StoreId" to storeId,
        "DeliveryTime" to deliveryTime,
        "fb_num_items" to quantity,
    )

    override fun eventParams(): Map<String, Any> {
        return params
    }

    override fun eventName(): String {
        return "fb_mobile_purchase"
    }

    /**
     * Replaces the data class default toString and lists every constructor value under the shorter
     * name Purchased.
     */
    override fun toString(): String {
        return "Purchased(productIds=$productIds, paymentMethod=$paymentMethod, shippingMethod=$shippingMethod, " +
            "shippingFee=$shippingFee, storeId=$storeId, deliveryTime=$deliveryTime, quantity=$quantity)"
    }

}
