/*
 * Builds the view_cart analytics event from cart value, coupons, chosen shipping method, store,
 * and cutlery and sauce options, adding the item list on each read of parameters.
 */
package analytics.events

import analytics.AnalyticsEvent

class ViewCartEvent(
    value: Int,
    coupon: String,
    couponAutos: List<String>,
    shipping: String,
    storeId: String,
    optionCutlery: Boolean,
    optionSauce: Boolean,
    private val items: List<Map<String, Any>>
) : AnalyticsEvent {

    /**
     * The shipping argument is text here and is stored under shipping_method, not shipping; coupon
     * lists are joined with joinToString's default separator.
     */
    private val params: MutableMap<String, Any> = mutableMapOf(
        "currency" to "THB",
        "value" to value,
        "coupon" to coupon,
        "coupons_auto" to couponAutos.joinToString(),
        "shipping_method" to shipping,
        "store_id" to storeId,
        "option_cutlery" to optionCutlery,
        "option_sauce" to optionSauce

    )

    override val parameters: Map<String, Any>
        get() {
            params["items"] = items
            return params
        }

    override val eventName: String
        get() = "view_cart"
}
