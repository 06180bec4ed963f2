/*
 * Add and update both raise isLoading, then call repository.saveTaxInvoice. On success they clear
 * isLoading and post the returned list to addResult or updateResult respectively, while failures
 * go to handleError. getChatUi passes straight through to the live-chat helper.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import chat.ChatConnector
import com.lanlenia.android.checkout.CheckoutRepository
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import viewmodel.BaseViewModel

class TaxInvoiceViewModel(
    private var repository: CheckoutRepository,
    private var liveChatHelper: LiveChatHelper,
    application: Application, dispatchersProvider: ScopeProvider
) :
    BaseViewModel(
        application,
        dispatchersProvider = dispatchersProvider
    ) {

    private val addResult = MutableLiveData<List<TaxInvoice>>()
    private val updateResult = MutableLiveData<List<TaxInvoice>>()

    fun getChatUi(context: Context): ChatConnector {
        return liveChatHelper.getChatUI(context)
    }

    fun getAddResult() = addResult

    fun getUpdateResult() = updateResult

    /**
     * setValue is used, so this call and the repository success callback must run on the main
     * thread.
     */
    fun addTaxInvoice(newInvoice: TaxInvoice) {
        isLoading.setValue(true)
        repository.saveTaxInvoice(newInvoice, {
            isLoading.setValue(false)
            getAddResult().setValue(it)
        }, this::handleError)
    }

    /**
     * Identical to addTaxInvoice except that the result goes to updateResult, so observers of one
     * list never see the other's saves.
     */
    fun updateTaxInvoice(updateInvoice: TaxInvoice) {
        isLoading.setValue(true)
        repository.saveTaxInvoice(updateInvoice, {
            isLoading.setValue(false)
            getUpdateResult().setValue(it)
        }, this::handleError)
    }
}
