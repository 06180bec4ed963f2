/*
 * Stateless analytics event that reports a constant name for checkout sign-in and no parameters.
 */
package app.analytics.cart

import app.analytics.AnalyticsEvent

class CartCheckoutUserSigninEvent : AnalyticsEvent {
    override val eventName: String
        get() = "cart_checkout_user_signin"

    override val params: Map<String, Any>?
        get() = null
}
