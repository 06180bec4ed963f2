/*
 * Stateless analytics event that reports a constant name for checkout sign-up and no parameters.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartCheckoutUserSignupEvent : AnalyticsEvent {
    override val eventName: String
        get() = "cart_checkout_user_signup"

    override val params: Map<String, Any>?
        get() = null
}
