package app.analytics.payment

import app.analytics.AnalyticsEvent

/**
 * Reports a change of payment method under one event name, sending the chosen method as
 * payment_method. Because the class is sealed, only the nested objects below can supply that
 * value.
 */
sealed class PaymentMethodChangedEvent(private val method: String): AnalyticsEvent {
    override fun eventName(): String = "payment_method_changed"

    override fun eventParams(): Map<String, Any> {
        return mapOf(
            "payment_method" to method
        )
    }

    /**
     * Each object is a singleton, so every use shares one instance and one fixed method string.
     */
    object CashPayment: PaymentMethodChangedEvent("cash")
    object CreditCardPayment: PaymentMethodChangedEvent("credit_card")
    object DorbeTorPayment: PaymentMethodChangedEvent("dorbetor")
    object LinePayPayment: PaymentMethodChangedEvent("linepay")
    object LorviLinPayment: PaymentMethodChangedEvent("lorvilin")
}
