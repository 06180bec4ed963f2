/*
 * Event for a redeem click on deal details, sent with a null parameter map.
 */
package deals.analytics

import analytics.AnalyticsEvent

class DealRedeemEvent : AnalyticsEvent {

    override val eventName get() = "deal_details_click_redeem"

    override val parameters: Map<String, Any>? get() = null
}
