/*
 * Logs a tax invoice request by name only, with no parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class TaxInvoiceRequestedEvent: AnalyticsEvent {
    override fun eventName(): String = "tax_invoice_requested"

    override fun eventParams(): Map<String, Any>? {
        return null
    }
}
