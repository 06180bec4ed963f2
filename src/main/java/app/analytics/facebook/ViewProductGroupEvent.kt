/*
 * Builds a content-view analytics event for a product group, sending only the content id and the
 * type product_group, with no currency or item count.
 */
package app.analytics.facebook

import app.analytics4.AnalyticsEvent

data class ViewProductGroupEvent(
    private val contentId: String,
) : AnalyticsEvent() {
    private val params = mapOf(
        "fb_content_id" to contentId,
        "fb_content_type" to "product_group",
    )

    override fun eventParams(): Map<String, Any> {
        return params
    }

    override fun eventName(): String {
        return "fb_mobile_content_view"
    }

    override fun toString(): String {
        return "ViewProductGroup(contentId=$contentId)"
    }
}
