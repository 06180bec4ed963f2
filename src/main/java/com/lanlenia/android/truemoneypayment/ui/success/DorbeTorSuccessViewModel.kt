package com.lanlenia.android.truemoneypayment.ui.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.resource.SingleLiveEvent

/**
 * The success screen's close button (bound in DorbeTorSuccessBinding) asks the screen to close.
 */
class DorbeTorSuccessViewModel : ViewModel() {

    private val closeEvent = SingleLiveEvent<Void>()

    val close: LiveData<Void> get() = closeEvent

    fun requestClose() {
        closeEvent.call()
    }
}
