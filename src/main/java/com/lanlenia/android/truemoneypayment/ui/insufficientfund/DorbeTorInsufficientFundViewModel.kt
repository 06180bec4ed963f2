/*
 * dismiss fires insufficientFundEvent through call() with no payload, and the fragment observes it
 * through the read-only insufficientFund view.
 */
package com.lanlenia.android.truemoneypayment.ui.insufficientfund

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.resource.SingleLiveEvent

class DorbeTorInsufficientFundViewModel : ViewModel() {
    private val insufficientFundEvent = SingleLiveEvent<Void>()
    val insufficientFund: LiveData<Void> = insufficientFundEvent

    fun dismiss() {
        insufficientFundEvent.call()
    }
}
