/*
 * Logs a completed purchase that included an upsell product, carrying only its name and no
 * parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class CompletePurchaseWithUpsellProductEvent: AnalyticsEvent {
    override fun eventName(): String = "PaymentCompletePurchaseWithUpsellProduct"

    override fun eventParams(): Map<String, Any>? = null

}
