/*
 * Analytics event "deal_cta_clicked" with the fixed Deals Of The Day slot, the promotion name, the
 * target and the button text. The map is rebuilt on each read.
 */
package deals.analytics

import analytics.AnalyticsEvent

class DealCtaClickedEvent(
    private val promotionName: String,
    private val target: String,
    private val buttonText: String
) : AnalyticsEvent {

    override val parameters: Map<String, Any> get() = mapOf(
        "creative_slot" to "Deals Of The Day",
        "promotion_name" to promotionName,
        "target" to target,
        "button_text" to buttonText
    )

    override val eventName get() = "deal_cta_clicked"


}
