package app.home.analytics

import analytics.AnalyticsEvent

class HomeSelectDeliveryAddressInputEvent : AnalyticsEvent {
    override val name: String
        get() = "home_select_delivery_address_input"
    /**
     * Null, not an empty map: this event carries no parameters.
     */
    override val params: Map<String, Any>? = null
}
