/*
 * Analytics event signup_special_offer_checkbox with is_accepted set to the Boolean passed in.
 */
package signup.analytics

import analytics.AnalyticsEvent

class SignUpSpecialOfferEvent(private val isAccepted: Boolean) : AnalyticsEvent {

    override val eventName: String
        get() = "signup_special_offer_checkbox"

    /**
     * Non-null, unlike the other sign-up events, and rebuilt on each read.
     */
    override val parameters: Map<String, Any>
        get() = mapOf("is_accepted" to isAccepted)
}
