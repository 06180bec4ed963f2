/*
 * Builds the add_to_cart analytics event: a fixed THB currency and the given value are set at
 * construction, and the item list joins the map each time parameters is read.
 */
package analytics.events

import analytics.AnalyticsEvent

class AddToCartEvent(
    value: Int,
    private val items: List<Map<String, Any>>
) : AnalyticsEvent {

    private val params: MutableMap<String, Any> = mutableMapOf(
        "currency" to "THB",
        "value" to value
    )

    override val parameters: Map<String, Any>
        get() {
            params["items"] = items
            return params
        }

    override val eventName: String
        get() = "add_to_cart"
}
