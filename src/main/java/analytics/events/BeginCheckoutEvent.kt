/*
 * Builds the begin_checkout analytics event from order value, coupons, store and items; fixed keys
 * are set at construction and the items key on each read of parameters.
 */
package analytics.events

import analytics.AnalyticsEvent

class BeginCheckoutEvent(
    value: Int,
    coupon: String,
    couponAutos: List<String>,
    storeID: String,
    private val items: List<Map<String, Any>>
): AnalyticsEvent {
    /**
     * coupons_auto is one string made by joinToString with its default separator, so ["A", "B"]
     * becomes "A, B".
     */
    private val params: MutableMap<String, Any> = mutableMapOf(
        "currency" to "THB",
        "value" to value,
        "coupon" to coupon,
        "coupons_auto" to couponAutos.joinToString(),
        "store_id" to storeID
    )

    override val parameters: Map<String, Any>
        get() {
            params["items"] = items
            return params
        }

    override val eventName: String
        get() = "begin_checkout"
}
