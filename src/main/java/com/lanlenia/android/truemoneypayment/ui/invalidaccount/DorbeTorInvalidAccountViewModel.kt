/*
 * Exposes two separate events without a payload, each as a private SingleLiveEvent behind a
 * read-only LiveData. emitInvalidAccount drives the fragment's cancel path, and emitAccountAction
 * drives its navigation to the phone number screen.
 */
package com.lanlenia.android.truemoneypayment.ui.invalidaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.resource.SingleLiveEvent

class DorbeTorInvalidAccountViewModel : ViewModel() {
    private val invalidAccountEvent = SingleLiveEvent<Void>()
    val invalidAccount: LiveData<Void> = invalidAccountEvent

    private val accountActionEvent = SingleLiveEvent<Void>()
    val accountAction: LiveData<Void> = accountActionEvent

    fun emitInvalidAccount() {
        invalidAccountEvent.call()
    }

    fun emitAccountAction() {
        accountActionEvent.call()
    }
}
