/*
 * Logs a completed purchase that started from a push notification, carrying only its name and no
 * parameters.
 */
package app.analytics.payment

import app.analytics.AnalyticsEvent

class CompletePurchasePushNotificationEvent: AnalyticsEvent {
    override fun eventName(): String = "PaymentCompletePurchasePushNotification"

    override fun eventParams(): Map<String, Any>? = null

}
