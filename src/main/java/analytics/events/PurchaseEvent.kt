/*
 * Builds the purchase analytics event from totals, coupons, transaction, shipping, store, option
 * flags, delivery timing and payment method, adding items to the map on each read of parameters.
 */
package analytics.events

import analytics.AnalyticsEvent

class PurchaseEvent(
    value: Int,
    coupon: String,
    couponAutos: List<String>,
    transactionId: String,
    shipping: Int,
    shippingMethod: String,
    storeId: String,
    optionCutlery: Boolean,
    optionSauce: Boolean,
    deliveryNow: Boolean,
    paymentMethod: String,
    private val items: List<Map<String, Any>>
) : AnalyticsEvent {
    /**
     * The delivery flag becomes text: deliveryNow true gives "now" and false gives "future".
     * Coupon lists are joined with joinToString's default separator, so ["A", "B"] becomes "A, B".
     */
    private val params: MutableMap<String, Any> = mutableMapOf(
        "currency" to "THB",
        "value" to value,
        "coupon" to coupon,
        "coupons_auto" to couponAutos.joinToString(),
        "transaction_id" to transactionId,
        "shipping" to shipping,
        "shipping_method" to shippingMethod,
        "store_id" to storeId,
        "option_cutlery" to optionCutlery,
        "option_sauce" to optionSauce,
        "delivery_time" to if (deliveryNow) "now" else "future",
        "payment_method" to paymentMethod,
    )

    override val parameters: Map<String, Any>
        get() {
            params["items"] = items
            return params
        }

    override val eventName: String
        get() = "purchase"
}
