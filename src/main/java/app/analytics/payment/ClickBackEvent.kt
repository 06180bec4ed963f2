/*
 * Logs a back click on the payment screen by name, with no parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class ClickBackEvent: AnalyticsEvent {
    override fun eventName(): String = "payment_click_back"

    override fun eventParams(): Map<String, Any>? = null
}
