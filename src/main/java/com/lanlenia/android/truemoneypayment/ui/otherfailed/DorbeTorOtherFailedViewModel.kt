/*
 * Holds a payload-free one-shot result event; notifyResult fires it, and observers of result
 * receive it.
 */
package com.lanlenia.android.truemoneypayment.ui.otherfailed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.resource.SingleLiveEvent

class DorbeTorOtherFailedViewModel : ViewModel() {

    private val resultEvent = SingleLiveEvent<Void>()

    val result: LiveData<Void> get() = resultEvent

    fun notifyResult() {
        resultEvent.call()
    }
}
