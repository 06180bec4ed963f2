/*
 * Builds the view_item analytics event with THB currency, a value and the item list, which is put
 * into the map on each read of parameters.
 */
package analytics.events

import analytics.AnalyticsEvent

class ViewItemEvent(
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
        get() = "view_item"
}
