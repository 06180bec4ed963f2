/*
 * Event for a redirect click on deal details, sent with a null parameter map.
 */
package deals.analytics

import analytics.AnalyticsEvent

class DealRedirectEvent : AnalyticsEvent {

    override val eventName get() = "deal_details_click_redirect"

    override val parameters: Map<String, Any>? get() = null
}
