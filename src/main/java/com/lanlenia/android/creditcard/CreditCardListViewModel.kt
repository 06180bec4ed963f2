/*
 * Keeps the loaded cards in LiveData and answers the adapter's position-based queries from it,
 * with empty defaults (count 0, empty label, not default) before any load. The card requests go
 * through the repository with a success lambda and handleError, set isLoading true first, and on
 * success set it false and report through cards, cardRemoved or a caller callback.
 */
package com.lanlenia.android.creditcard

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import chat.ChatConnector
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.creditcard.entity.CreditCard
import helper.EspressoIdlingResource
import viewmodel.BaseViewModel

class CreditCardListViewModel(
    val repository: CreditCardRepository,
    private val liveChatHelper: LiveChatHelper,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    val cards = MutableLiveData<List<CreditCard>>()
    val cardRemoved = MutableLiveData<Boolean>()
    var firstLoad = true

    fun onCardSelected(card: CreditCard) {}

    fun isCardDefault(position: Int): Boolean {
        return cards.value?.get(position)?.isDefaultCard ?: false
    }

    /**
     * Calls repository.setDefaultCard for the card at the position; it returns early if cards has
     * not loaded and skips the request when the card has no id.
     */
    fun deleteCard(position: Int, callback: (() -> Unit)?) {
        isLoading.setValue(true)

        val card = cards.value?.get(position) ?: return

        onCardSelected(card)

        card.id?.let { cardId ->
            repository.setDefaultCard(cardId, { _ ->
                callback?.invoke()
                isLoading.setValue(false)
            }, ::handleError)
        }
    }

    fun selectCash() {
        repository.setPaymentMethod(PaymentMethod.CASH)
    }

    fun selectCreditCard() {
        repository.setPaymentMethod(PaymentMethod.CREDIT_CARD)
    }

    fun setDefaultCard(position: Int) {
        isLoading.setValue(true)
        // The idling counter drops as soon as removeCard returns or throws, and any error is
        // rethrown, so Espresso waits only on the call itself, not on its callback.
        EspressoIdlingResource.increment()
        try {
            repository.removeCard(cards.value?.get(position)?.id
                ?: "", {
                isLoading.setValue(false)
                cardRemoved.setValue(true)
            }, ::handleError)
        } catch (e: Throwable) {
            EspressoIdlingResource.decrement()
            throw e
        }
        EspressoIdlingResource.decrement()
    }

    fun loadCards() {
        isLoading.setValue(true)
        EspressoIdlingResource.increment()
        try {
            repository.fetchCards({
                isLoading.setValue(false)
                cards.setValue(it)
            }, ::handleError)
        } catch (e: Throwable) {
            EspressoIdlingResource.decrement()
            throw e
        }
        EspressoIdlingResource.decrement()
    }

    fun getCardCount(): Int = cards.value?.size ?: 0

    fun getExpiryText(position: Int): String {
        // Example: year 2027 gives "2027", and subSequence(2, 4) keeps "27", which goes into the
        // format string together with the month.
        val yearText = cards.value?.get(position)?.expirationYear.toString()
        return context.getString(
            R.string.credit_card_exp_format,
            cards.value?.get(position)?.expirationMonth,
            yearText.subSequence(yearText.length - 2, yearText.length)
        )
    }

    fun getCardLabel(position: Int): String {
        return cards.value?.get(position)?.lastDigits ?: ""
    }

    fun getLiveChatUI(context: Context): ChatConnector = liveChatHelper.getChatUI(context)

    fun hasNoDefaultCard(): Boolean {
        // True only when cards has loaded and holds no default card; with no list, null == 0 is
        // false.
        return cards.value?.filter { it.isDefaultCard }?.size == 0
    }

}
