/*
 * Drives adding a card in two steps. createToken turns the entered fields into a token and
 * publishes it, then saveCreditCard saves the card by that token's id and publishes the saved
 * card. Both steps set isLoading to true first, and failures go to handleError.
 */
package com.lanlenia.android.addcreditcard

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import co.omise.android.models.Token
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.retrofit.ErrorResponse
import viewmodel.BaseViewModel

class AddCreditCardViewModel(
        val repository: AddCreditCardRepository,
        private val liveChatHelper: LiveChatHelper,
        val addCreditCardEventTracker: AddCreditCardEventTracker,
        application: Application,
        dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider) {

    val tokenLiveData = MutableLiveData<co.omise.android.models.Token>()
    val creditCardLiveData = MutableLiveData<CreditCard>()

    fun getChatUI(context: Context) = liveChatHelper.getChatUI(context)

    fun createToken(
            cardNumber: String,
            holderName: String,
            month: String,
            year: String,
            cvv: String
    ) {
        isLoading.value = true
        // Month and year are parsed with toInt, so non-numeric text throws NumberFormatException
        // before any request is made.
        repository.createToken(
            cardNumber,
            holderName,
            month.toInt(),
            year.toInt(),
            cvv,
            onSuccess = {
                if (it is co.omise.android.models.Token) {
                    tokenLiveData.value = it
                    repository.setPaymentMethod(PaymentMethod.CREDIT_CARD)
                    addCreditCardEventTracker.trackAddCreditCard()
                } else {
                    // A success value that is not a token is handled as an error with no response.
                    handleError(null)
                }
            },
            onFailed = {
                if (it != null) {
                    // The failure is wrapped with code 0 and the throwable's message. A null
                    // failure skips handleError.
                    handleError(ErrorResponse(0, it.message))
                }
            }
        )
    }

    fun saveCreditCard() {
        isLoading.value = true
        // Sends a request only after createToken has published a token; with no token or no id, no
        // request is made.
        tokenLiveData.value?.id?.let {
            repository.saveCard(
                it,
                successHandler = {
                    isLoading.value = false
                    creditCardLiveData.value = it
                },
                failureHandler = ::handleError
            )
        }
    }
}
