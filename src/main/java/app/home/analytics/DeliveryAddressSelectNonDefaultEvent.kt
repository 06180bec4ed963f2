/*
 * Analytics event that reports the fixed name delivery_address_select_non_default with null
 * parameters.
 */
package app.home.analytics

import analytics.AnalyticsEvent

class DeliveryAddressSelectNonDefaultEvent : AnalyticsEvent {
    override val eventName: String
        get() = "delivery_address_select_non_default"
    override val parameters: Map<String, Any>? = null
}
