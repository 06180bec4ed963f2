/*
 * Contract for adding a card: turn raw card details into a token, save a card by its token and
 * record the chosen payment method. Results come back through callbacks rather than return values.
 */
package com.lanlenia.android.addcreditcard

import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.retrofit.ErrorResponse

interface AddCreditCardRepository {

    fun saveCard(
            cardToken: String,
            successHandler: (CreditCard) -> Unit,
            failureHandler: (ErrorResponse?) -> Unit
    )

    fun createToken(
            cardNumber: String,
            holderName: String,
            cardExpirationMonth: Int,
            cardExpirationYear: Int,
            cvv: String,
            onSuccess: (Any) -> Unit,
            onFailed: (Throwable?) -> Unit
    )

    fun setPaymentMethod(paymentMethod: PaymentMethod)
}
