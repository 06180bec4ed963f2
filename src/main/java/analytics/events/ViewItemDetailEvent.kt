/*
 * Builds a view_item analytics event from one item's id and name, in a read-only map with no
 * currency, value or items.
 */
package analytics.events

import analytics.AnalyticsEvent

class ViewItemDetailEvent(
    itemId: Int,
    itemName: String,
) : AnalyticsEvent {

    private val params: Map<String, Any> = mapOf(
        "item_id" to itemId,
        "item_name" to itemName,
    )

    override val parameters: Map<String, Any>
        get() = params

    override val eventName: String
        get() = "view_item"
}
