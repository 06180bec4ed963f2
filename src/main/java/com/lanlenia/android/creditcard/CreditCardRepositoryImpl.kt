/*
 * Implements the repository by queuing asynchronous API calls and routing each outcome through a
 * ResultCallback to the caller's success or failure handler. The payment method is not sent over
 * the network but stored on the user manager.
 */
package com.lanlenia.android.creditcard

import app.network.api.PizzaApi
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

class CreditCardRepositoryImpl(
  private val api: PizzaApi,
  private val userManager: UserManager
) :
  CreditCardRepository {
  override fun fetchCards(
    successHandler: (List<CreditCard>) -> Unit,
    failureHandler: (ErrorResponse?) -> Unit
  ) {
    api.getCreditCards().enqueue(ResultCallback(successHandler, failureHandler))
  }

  override fun setPaymentMethod(payment: PaymentMethod) {
    userManager.paymentMethod = payment
  }

  override fun removeCard(
    cardId: String,
    successHandler: (Void?) -> Unit,
    failureHandler: (ErrorResponse?) -> Unit
  ) {
    // Removing a card and setting the default card return no body, hence the Void? success type.
    api.deleteCreditCard(cardId).enqueue(ResultCallback(successHandler, failureHandler))
  }

  override fun setDefaultCard(
    cardId: String,
    successHandler: (Void?) -> Unit,
    failureHandler: (ErrorResponse?) -> Unit
  ) {
    api.setDefaultCreditCard(cardId).enqueue(ResultCallback(successHandler, failureHandler))
  }
}
