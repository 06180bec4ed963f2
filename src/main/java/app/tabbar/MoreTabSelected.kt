package app.tabbar

import analytics.AnalyticsEvent

internal class MoreTabSelected : AnalyticsEvent {
    /**
     * No params; the event name alone identifies the selected tab.
     */
    override fun name() = "tab_bar_select_more"
    override fun params(): Map<String, Any>? = null
}
