/*
 * Declares the payment-method availability checks and the getter and setter for the chosen method.
 */
package payment

import com.lanlenia.android.common.PaymentMethod

interface PaymentSettings {
    fun isLorviLinAvailable(): Boolean
    fun isLinePayAvailable(): Boolean
    fun isBcpBrandInCart(): Boolean
    fun getPaymentMethod(): PaymentMethod
    fun setPaymentMethod(paymentMethod: PaymentMethod)
}
