/*
 * Analytics event "deal_code_copied" carrying the fixed Deals Of The Day slot, the promotion name
 * and the copied code. A new map is built on each read.
 */
package deals.analytics

import analytics.AnalyticsEvent

class DealCodeCopiedEvent(
    private val promotionName: String,
    private val code: String
) : AnalyticsEvent {

    private val params = mapOf(
        "creative_slot" to "Deals Of The Day"
    )

    override val parameters: Map<String, Any> get() = mapOf(
        "creative_slot" to "Deals Of The Day",
        "promotion_name" to promotionName,
        "code" to code
    )

    override val eventName get() = "deal_code_copied"
}
