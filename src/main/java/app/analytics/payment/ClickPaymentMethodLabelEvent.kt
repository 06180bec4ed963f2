/*
 * Logs a click on the payment method label as a named event with null parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class ClickPaymentMethodLabelEvent: AnalyticsEvent {
    override fun eventName(): String = "payment_click_payment_method_label"

    override fun eventParams(): Map<String, Any>? = null
}
