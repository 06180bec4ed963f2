/*
 * Describes the add_payment_info analytics event, which carries no parameters.
 */
package analytics.events

import analytics.AnalyticsEvent

class AddPaymentInfoEvent : AnalyticsEvent {
    override val eventName: String
        get() = "add_payment_info"
    override val parameters: Map<String, Any>?
        get() = null
}
