/*
 * Defines an analytics event named PaymentCompletePurchaseFromLaunchPopup whose parameter map is
 * always null.
 */
package analyticsevents

import analytics.AnalyticsEvent

class PaymentCompletePurchaseEvent : AnalyticsEvent {
    override val eventName: String get() = "PaymentCompletePurchaseFromLaunchPopup"
    override val parameters: Map<String, Any>? get() = null
}
