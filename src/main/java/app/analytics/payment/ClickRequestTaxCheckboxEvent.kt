/*
 * Logs a click on the request-tax checkbox in payment by name, with null parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class ClickRequestTaxCheckboxEvent: AnalyticsEvent {
    override fun eventName(): String = "payment_click_request_tax_checkbox"

    override fun eventParams(): Map<String, Any>? = null
}
