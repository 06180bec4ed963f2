/*
 * Declares the card operations: fetching, removing and setting the default card report back
 * through success and failure callbacks, where failure may carry a null ErrorResponse, while
 * setting the payment method returns nothing.
 */
package com.lanlenia.android.creditcard

import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.retrofit.ErrorResponse

interface CreditCardRepository {
  fun fetchCards(successHandler: (List<CreditCard>) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
  fun setPaymentMethod(payment: PaymentMethod)
  fun removeCard(cardId: String, successHandler: (Void?) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
  fun setDefaultCard(cardId: String, successHandler: (Void?) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
}
