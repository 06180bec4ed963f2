/*
 * Polls the repository for the payment status of a pending order and turns each result into a UI
 * event. fetchOrderStatus marks polling active and starts one check. A status of 96 schedules the
 * next check on the main-thread handler after pollDelayMs. A validation remark of "0" emits
 * validationEvent, and any other status clears the checkout and emits orderEvent. stopPolling runs
 * on pause and when the view model is cleared, and it both clears the flag and removes any posted
 * check.
 */
package com.lanlenia.android.checkout.pending

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.resource.SingleLiveEvent
import com.lanlenia.android.checkout.CheckoutRepository
import com.lanlenia.android.common.entity.CheckoutPendingProcess
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.util.ScopeProvider
import viewmodel.BaseViewModel
import java.util.Date
import javax.inject.Inject

class CheckoutPendingViewModel @Inject constructor(
    val repository: CheckoutRepository,
    application: Application,
    dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set once, from the first non-null status, and handed to the repository only by saveProcess.
     */
    var process: CheckoutPendingProcess? = null
        private set
    val orderData = MutableLiveData<Order>()
    val rabbitPointData = MutableLiveData<Int?>()
    val validationEvent = SingleLiveEvent<Any>()
    val orderEvent = SingleLiveEvent<Order>()

    /**
     * For example, a 96 status received at time t leads to the next check at about t plus 5
     * seconds.
     */
    private val pollDelayMs = 5_000L
    private val pollRunnable = Runnable { pollOrder() }
    private var isPolling = false

    val isRabbitRewardBound
        get() = repository.isBindRabbitReward()

    fun isOrderSubmitted(): Boolean = repository.isAddressSet()

    val isCheckoutFinished
        get() = repository.isCartUpdated()

    fun saveProcess() {
        process?.let(repository::setPendingProcess)
    }

    fun stopPolling() {
        isPolling = false
        // Clearing the flag keeps a check already in flight from rescheduling when its 96 result
        // arrives.
        handler.removeCallbacks(pollRunnable)
    }

    private fun pollOrder() {
        orderData.value?.let(::fetchOrderStatus)
    }

    private fun schedulePoll() {
        handler.postDelayed(pollRunnable, pollDelayMs)
    }

    fun fetchOrderStatus(order: Order) {
        isPolling = true
        repository.checkPendingStatus(
            order.id,
            onSuccess = { status -> handleStatus(status, order) },
            onError = ::handleError
        )
    }

    private fun handleStatus(status: CheckoutPendingStatus?, order: Order) {
        // A null status schedules nothing, so polling halts until the next fetchOrderStatus call.
        status?.let {
            if (process == null) {
                createProcess(order, it)
            }
            when {
                it.validationRemarks == "0" -> {
                    stopPolling()
                    validationEvent.call()
                }
                // status 96 keeps the polling going
                it.status == 96 -> {
                    // Removing first keeps at most one check queued, even if onResume started
                    // another fetch while one was pending.
                    handler.removeCallbacks(pollRunnable)
                    if (isPolling) schedulePoll()
                }
                else -> {
                    stopPolling()
                    resetRepository()
                    orderEvent.setValue(order)
                }
            }
        }
    }

    private fun resetRepository() {
        repository.clearCheckout()
        repository.resetCheckout()
    }

    private fun createProcess(order: Order, status: CheckoutPendingStatus) {
        process = CheckoutPendingProcess(
            order = order,
            status = status,
            startTime = Date()
        )
    }

    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }
}
