package app.tabbar

import analytics.AnalyticsEvent

internal class DealsTabSelected : AnalyticsEvent {
    /**
     * No params; the event name alone identifies the selected tab.
     */
    override fun name() = "tab_bar_select_deals"
    override fun params(): Map<String, Any>? = null
}
