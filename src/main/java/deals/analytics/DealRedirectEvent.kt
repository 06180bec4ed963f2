package deals.analytics

import analytics.AnalyticsEvent

class DealRedirectEvent : AnalyticsEvent {

    override fun getEventName() = "deal_details_click_redirect"

    /**
     * Null params: the event carries its name alone, with no extra fields.
     */
    override fun getParams(): Map<String, Any>? = null
}
