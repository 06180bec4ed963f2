/*
 * Logs a completed purchase that started from the hero banner, carrying only its name and no
 * parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class CompletePurchaseFromHeroBannerEvent: AnalyticsEvent {
    override fun eventName(): String = "PaymentCompletePurchaseFromHeroBanner"

    override fun eventParams(): Map<String, Any>? = null

}
