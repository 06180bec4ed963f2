/*
 * Analytics event for choosing the more tab, with a fixed name and no parameters.
 */
package app.tabbar

import analytics.AnalyticsEvent

internal class MoreTabSelected : AnalyticsEvent {
    override val eventName get() = "tab_bar_select_more"
    override val parameters: Map<String, Any>? = null
}
