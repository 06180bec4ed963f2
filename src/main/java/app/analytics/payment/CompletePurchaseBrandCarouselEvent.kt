/*
 * Logs a completed purchase attributed to the brand carousel, carrying only its name and no
 * parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class CompletePurchaseBrandCarouselEvent: AnalyticsEvent {
    override fun eventName(): String  = "PaymentCompletePurchaseBrandCarousel"

    override fun eventParams(): Map<String, Any>? = null

}
