/*
 * Implements the add-card contract by delegating each call. Tokenizing goes to the card token
 * creator, saving goes to the API as an asynchronous call whose result reaches the two handlers,
 * and the payment method is stored on the user manager.
 */
package com.lanlenia.android.addcreditcard

import app.network.api.PizzaApi
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.creditcard.entity.AddCreditCardRequest
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback
import analytics.CardTokenCreator

class AddCreditCardRepositoryImpl(
        private val api: PizzaApi,
        private val payment: CardTokenCreator,
        private val userManager: UserManager
) : AddCreditCardRepository {

    override fun saveCard(
            id: String,
            successHandler: (CreditCard) -> Unit,
            failureHandler: (ErrorResponse?) -> Unit
    ) {
        // The call is enqueued rather than run inline, so the handlers fire after saveCard has
        // returned. The request carries the id together with the literal true.
        api.addCreditCard(AddCreditCardRequest(id, true))
                .enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun createToken(
            cardNumber: String,
            holderName: String,
            cardExpirationMonth: Int,
            cardExpirationYear: Int,
            cvv: String,
            success: (Any) -> Unit,
            failed: (Throwable?) -> Unit
    ) {
        payment.createToken(
            cardNumber = cardNumber,
            holderName = holderName,
            expirationMonth = cardExpirationMonth,
            expirationYear = cardExpirationYear,
            cvv = cvv,
            success = success,
            failed = failed
        )
    }

    override fun setPaymentMethod(creditCard: PaymentMethod) {
        // This writes to the user manager held by the repository, so any other code that reads it
        // from there sees the new method.
        userManager.paymentMethod = creditCard
    }
}
