/*
 * Takes a phone number, sends the current checkout with that number and the wallet payment method,
 * then confirms the order, re-checking its status every three seconds while it stays Pending. A
 * checkout must already be set before submitCheckout, and the orderId field must be set for a
 * Pending reply to trigger another check. loading, message and errorResponse hold state for the
 * screen, while the outcome events fire once each. All polling runs through one Handler and one
 * Runnable, so stopping removes the single queued check.
 */
package com.lanlenia.android.truemoneypayment.ui.phonenumber

import android.os.Handler
import app.ui5.isValidPhone
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.DorbeTorStatus
import com.lanlenia.android.common.entity.DorbeTorWalletRequest
import com.lanlenia.retrofit.ErrorResponse
import app.resource.SingleLiveEvent
import usecase.CheckoutUseCase
import usecase.ConfirmTrueMoneyTransactionUseCase
import usecase.TrueMoneyWalletPhoneUseCase

/**
 * Drives DorbeTor wallet payment by phone: submits the checkout, then confirms the order and
 * keeps polling while the status is Pending.
 */
class PhoneNumberViewModel(
    private val dorbeTorWalletPhoneUseCase: TrueMoneyWalletPhoneUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val confirmDorbeTorTransactionUseCase: ConfirmTrueMoneyTransactionUseCase
) : ViewModel() {

    /**
     * startPolling sets it to true; stopPolling and each request callback set it back to false.
     */
    val loading = MutableLiveData(false)

    val errorResponse = MutableLiveData<ErrorResponse>()

    val message = MutableLiveData<String?>()

    val checkout = MutableLiveData<Checkout>()

    // One-shot as the outcomes below: back on this screen ("Try another number") the earlier
    // order's wallet page does not open again.
    val walletRequest = SingleLiveEvent<DorbeTorWalletRequest>()

    private val orderEvent = SingleLiveEvent<Order>()
    val order: LiveData<Order> = orderEvent

    private val insufficientFundEvent = SingleLiveEvent<Void>()
    val insufficientFund: LiveData<Void> = insufficientFundEvent

    private val invalidAccountEvent = SingleLiveEvent<Void>()
    val invalidAccount: LiveData<Void> = invalidAccountEvent

    private val otherFailedEvent = SingleLiveEvent<Void>()
    val otherFailed: LiveData<Void> = otherFailedEvent

    /**
     * The no-argument Handler posts pollRunnable to the looper of the thread that built the
     * ViewModel.
     */
    private val handler = Handler()

    /**
     * Milliseconds between status checks.
     */
    private val delay: Long = 3000

    /**
     * Polling reads this field, not the argument passed to confirmOrder.
     */
    var orderId: String? = null

    val phone = MutableLiveData<String>()
    val phoneValid = phone.map { isPhoneValid(it) }

    val price = checkout.map { it.price }

    private val pollRunnable = Runnable { fetchOrderStatus() }

    init {
        // Pre-fills the number saved by the last successful checkout.
        phone.value = dorbeTorWalletPhoneUseCase.phone
    }

    private fun fetchOrderStatus() {
        orderId?.let { confirmOrder(it) }
    }

    private fun startPolling() {
        // Clears any queued check first, so repeated Pending replies keep at most one timer.
        stopPolling()
        loading.value = true
        handler.postDelayed(pollRunnable, delay)
    }

    private fun stopPolling() {
        loading.value = false
        handler.removeCallbacks(pollRunnable)
    }

    /**
     * Dashes are stripped after isValidPhone passes, so "081-234-5678" becomes ten characters and
     * is valid, while nine digits is not.
     */
    private fun isPhoneValid(phone: String?): Boolean {
        return if (phone != null && phone.isValidPhone()) {
            val text = phone.replace("-", "")
            text.length == 10
        } else {
            false
        }
    }

    private fun createCheckout(): Checkout? {
        // Sets the fields on the Checkout object held in LiveData itself. Returns null when no
        // checkout is set, and then submitCheckout sends nothing.
        return checkout.value?.apply {
            dorbeTorPhone = phone.value
            paymentMethod = PaymentMethod.TRUE_MONEY.value
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes any queued check so the runnable cannot fire after the ViewModel is cleared.
        stopPolling()
    }

    fun submitCheckout() {
        loading.value = true
        val checkout = createCheckout()
        checkout?.let {
            checkoutUseCase.execute(checkout, {
                loading.value = false
                // The number is saved only after a successful checkout, so a failed attempt keeps
                // the earlier one.
                phone.value?.let { number -> dorbeTorWalletPhoneUseCase.phone = number }
                walletRequest.value = it
            }, { error ->
                loading.value = false
                errorResponse.value = error
            })
        }
    }

    fun confirmOrder(orderId: String) {
        loading.value = true
        confirmDorbeTorTransactionUseCase.execute(orderId,  {
            loading.value = false
            // Success emits the order. Empty fires otherFailed and Invalid fires insufficientFund.
            // Error, PaymentReject, any other status and a null reply fire invalidAccount. Every
            // branch except Pending stops polling.
            when(it?.status) {
                DorbeTorStatus.Success -> {
                    message.value = it?.message
                    stopPolling()
                    orderEvent.value = it
                }
                DorbeTorStatus.Empty -> {
                    message.value = it?.message
                    stopPolling()
                    otherFailedEvent.call()
                }
                DorbeTorStatus.Invalid -> {
                    message.value = it?.message
                    stopPolling()
                    insufficientFundEvent.call()
                }
                DorbeTorStatus.Error -> {
                    message.value = it?.message
                    stopPolling()
                    invalidAccountEvent.call()
                }
                DorbeTorStatus.PaymentReject -> {
                    message.value = it?.message
                    stopPolling()
                    invalidAccountEvent.call()
                }
                DorbeTorStatus.Pending -> {
                    message.value = it?.message
                    // This sets loading back to true after the callback cleared it, so the screen
                    // stays busy through the three-second wait.
                    startPolling()
                }
                else -> {
                    message.value = it?.message
                    stopPolling()
                    invalidAccountEvent.call()
                }
            }
        }, { error ->
            stopPolling()
            errorResponse.value = error
        })
    }

}
