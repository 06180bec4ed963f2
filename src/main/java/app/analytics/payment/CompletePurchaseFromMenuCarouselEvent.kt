/*
 * Logs a completed purchase that started from the menu carousel, carrying only its name and no
 * parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class CompletePurchaseFromMenuCarouselEvent: AnalyticsEvent {
    override fun eventName(): String = "PaymentCompletePurchaseFromMenuCarousel"

    override fun eventParams(): Map<String, Any>? = null

}
