/*
 * Turns deal-detail actions into analytics events: each method builds one event from its arguments
 * and passes it to the AnalyticsManager's track. No state is kept between calls, so call order
 * does not matter.
 */
package com.lanlenia.android.todaydealsdetail

import analytics.AnalyticsManager
import deals.analytics.DealCodeCopiedEvent
import deals.analytics.DealCtaClickedEvent
import analytics.events.SelectPromotionEvent.SelectDealsEvent

class TodayDealsEventTracker(
    private val analyticsManager: AnalyticsManager
) {

    fun trackCodeCopied(promotionName: String, code: String) {
        val event = DealCodeCopiedEvent(promotionName, code)
        analyticsManager.track(event)
    }

    fun trackOrderNow(promotionName: String, target: String, buttonText: String) {
        val event = DealCtaClickedEvent(
            promotionName = promotionName,
            target = target,
            buttonText = buttonText
        )
        analyticsManager.track(event)
    }

    fun trackSlide(
        items: List<Map<String, Any>>,
        promotionName: String,
        target: String,
        code: String,
        expiry: String,
        number: Int
    ) {
        // The caller's number becomes the event's slideNumber, and items holds the deal as the
        // analytics item map(s) built by the caller.
        val event = SelectDealsEvent(
            items = items,
            promotionName = promotionName,
            target = target,
            code = code,
            expiry = expiry,
            slideNumber = number
        )
        analyticsManager.track(event)
    }
}
