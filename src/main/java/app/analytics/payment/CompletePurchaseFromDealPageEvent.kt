/*
 * Logs a completed purchase that started from the deal page, carrying only its name and no
 * parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class CompletePurchaseFromDealPageEvent: AnalyticsEvent {
    override fun eventName(): String = "PaymentCompletePurchaseFromDealPage"

    override fun eventParams(): Map<String, Any>? = null

}
