/*
 * Builds the view_item_list analytics event for a named list, adding the items on each read of
 * parameters.
 */
package analytics.events

import app.text.normalizeKey
import analytics.AnalyticsEvent

class ViewItemListEvent(
    name: String,
    private val items: List<Map<String, Any>>,
    private val category: String? = null
) : AnalyticsEvent {

    /**
     * Only the name feeds the id. The display name appends category directly, or " Category" when
     * it is null: "Pizza" gives "Pizza Category", while category "X" gives "PizzaX".
     */
    private val params: MutableMap<String, Any> = mutableMapOf(
        "item_list_id" to name.normalizeKey(),
        "item_list_name" to name + (category ?: " Category"),
    )

    override val parameters: Map<String, Any>
        get() {
            params["items"] = items
            return params
        }

    override val eventName: String
        get() = "view_item_list"
}
