package deals.analytics

import analytics.AnalyticsEvent

class DealRedeemEvent : AnalyticsEvent {

    override fun getEventName() = "deal_details_click_redeem"

    /**
     * Sends no parameters; the event name alone identifies the redeem tap.
     */
    override fun getParams(): Map<String, Any>? = null
}
