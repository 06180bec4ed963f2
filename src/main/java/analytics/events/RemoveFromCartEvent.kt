/*
 * Builds the remove_from_cart analytics event. Because the class is sealed, it is created only
 * through its two nested classes, and those differ only in the remove_type value they pass up.
 */
package analytics.events

import analytics.AnalyticsEvent

sealed class RemoveFromCartEvent(value: Int, removeType: String, private val items: List<Map<String, Any>>) : AnalyticsEvent {

    private val params: MutableMap<String, Any> = mutableMapOf(
        "currency" to "THB",
        "value" to value,
        "remove_type" to removeType
    )

    override val parameters: Map<String, Any>
        get() {
            params["items"] = items
            return params
        }

    override val eventName: String
        get() = "remove_from_cart"

    /**
     * Sends "all" as remove_type and hands its items to the base, which puts them in the map.
     */
    class RemoveAllFromCartEvent(value: Int, private val items: List<Map<String, Any>>) :
        RemoveFromCartEvent(value, "all", items)

    /**
     * Sends "single" as remove_type.
     */
    class RemoveSingleFromCartEvent(value: Int, private val items: List<Map<String, Any>>) :
        RemoveFromCartEvent(value, "single", items)

}
