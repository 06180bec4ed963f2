/*
 * Analytics event for choosing the deals tab, with a fixed name and no parameters.
 */
package app.tabbar

import analytics.AnalyticsEvent

internal class DealsTabSelected : AnalyticsEvent {
    override val eventName get() = "tab_bar_select_deals"
    override val parameters: Map<String, Any>? = null
}
