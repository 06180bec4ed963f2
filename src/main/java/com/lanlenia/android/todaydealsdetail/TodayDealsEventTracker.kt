package com.lanlenia.android.todaydealsdetail

import analytics.AnalyticsManager
import deals.analytics.DealCodeCopiedEvent
import deals.analytics.DealCtaClickedEvent
import ecommerce.EcommerceEvent

class TodayDealsEventTracker(
    private val analyticsManager: AnalyticsManager
) {

    fun trackCodeCopied(promotionName: String, code: String) {
        val event = DealCodeCopiedEvent(promotionName, code)
        analyticsManager.track(event)
    }

    /**
     * buttonText is the raw model value. It may be empty even though the button shows a default
     * label.
     */
    fun trackOrderNow(promotionName: String, target: String, buttonText: String) {
        val event = DealCtaClickedEvent(
            dealName = promotionName,
            dealUrl = target,
            dealCta = buttonText
        )
        analyticsManager.track(event)
    }

    /**
     * items holds analytics maps built from the deal; number is the slide position passed to the
     * screen.
     */
    fun trackSlide(
        items: List<Map<String, Any>>,
        promotionName: String,
        target: String,
        code: String,
        expiry: String,
        number: Int
    ) {
        val event = EcommerceEvent.SelectPromotionEvent(
            items = items,
            promotionName = promotionName,
            dealUrl = target,
            dealCode = code,
            expiresOn = expiry,
            number = number
        )
        analyticsManager.track(event)
    }
}
