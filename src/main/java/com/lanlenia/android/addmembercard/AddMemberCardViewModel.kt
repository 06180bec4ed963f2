/*
 * Holds the card number across the flow and runs two repository calls: fetching the terms and
 * submitting the card. Each call sets isLoading before it starts and, on success, clears it and
 * publishes the result on an event the activity observes. Failures in either call go to the
 * inherited handleError.
 */
package com.lanlenia.android.addmembercard

import android.app.Application
import android.content.Context
import chat.ChatConnector
import com.lanlenia.android.addmembercard.entity.TermCondition
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.resource.SingleLiveEvent
import membercard.terms.TermConditionRepository
import viewmodel.BaseViewModel

@HiltViewModel
class AddMemberCardViewModel @Inject constructor(
    private val chatHelper: LiveChatHelper,
    private val repository: TermConditionRepository,
    application: Application,
    dispatchersProvider: ScopeProvider
) :
    BaseViewModel(application, dispatchersProvider) {
    val termsResult = SingleLiveEvent<TermCondition>()

    private val _cardResult = SingleLiveEvent<Any>()
    val cardResult: SingleLiveEvent<Any>
        get() = _cardResult
    /**
     * Written by the activity from the scan fragment and from saved state, and read when the terms
     * are accepted; null means no number has been saved yet.
     */
    var cardNumber: String? = null

    fun loadTerms() {
        isLoading.value = true

        repository.fetchTermCondition(
            successHandler = { terms ->
                isLoading.value = false
                termsResult.value = terms
            },
            failureHandler = ::handleError
        )
    }

    fun getChatUI(context: Context): ChatConnector {
        return chatHelper.getChatUI(context)
    }

    /**
     * The parameter, not the cardNumber field, is the value sent; the activity passes the field's
     * current value.
     */
    fun registerCard(cardNumber: String) {
        isLoading.value = true
        repository.submitCardNumber(
            cardNumber,
            successHandler = {
                isLoading.value = false
                this._cardResult.value = it
            },
            failureHandler = ::handleError)
    }
}
