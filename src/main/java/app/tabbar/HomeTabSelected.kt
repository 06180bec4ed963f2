/*
 * Analytics event for choosing the home tab, with a fixed name and no parameters.
 */
package app.tabbar

import analytics.AnalyticsEvent

internal class HomeTabSelected : AnalyticsEvent {
    override val eventName get() = "tab_bar_select_home"
    override val parameters: Map<String, Any>? = null
}
