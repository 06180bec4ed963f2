/*
 * Analytics event recording whether the special offer checkbox was accepted, sent as one boolean
 * parameter.
 */
package signup.events

import analytics.AnalyticsEvent

class FbSignupSpecialOfferEvent(private val isAccepted: Boolean) : AnalyticsEvent {

    override val parameters: Map<String, Any>
        get() = mapOf("is_accepted" to isAccepted)
    override val eventName: String
        get() = "fb_signup_special_offer_checkbox"

}
