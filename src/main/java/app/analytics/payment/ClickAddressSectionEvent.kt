/*
 * Logs a click on the payment address section by name alone, since eventParams returns null.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class ClickAddressSectionEvent: AnalyticsEvent {
    override fun eventName(): String = "payment_click_address_section"

    override fun eventParams(): Map<String, Any>? = null
}
