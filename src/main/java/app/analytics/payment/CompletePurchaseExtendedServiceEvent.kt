/*
 * Logs a completed purchase that included an extended service, carrying only its name and no
 * parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class CompletePurchaseExtendedServiceEvent: AnalyticsEvent {
    override fun eventName(): String = "PaymentCompletePurchaseExtendedService"

    override fun eventParams(): Map<String, Any>? = null

}
