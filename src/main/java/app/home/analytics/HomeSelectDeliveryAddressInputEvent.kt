/*
 * Analytics event that carries only its fixed name, and its parameters are always null.
 */
package app.home.analytics

import analytics.AnalyticsEvent

class HomeSelectDeliveryAddressInputEvent : AnalyticsEvent {
    override val eventName: String
        get() = "home_select_delivery_address_input"
    override val parameters: Map<String, Any>? = null
}
