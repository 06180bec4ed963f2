/*
 * Drives the loyalty QR screen. fetchQrData loads the QR from LoyaltyRepository inside
 * launchRequest and publishes it as ZenviTixData. It then starts a one-second CountDownTimer
 * toward the QR's expiry: each tick rewrites countdownTime, and the end sets isCountDownFinished.
 * handleIntent maps Dismiss to a CloseScreen effect and ShowError to a refetch.
 */
package com.lanlenia.android.loyaltymember

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.loyalty.LoyaltyRepository
import app.resource.Resource
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit
import viewmodel.MVIBaseViewModel

class ZenviTixViewModel(val repository: LoyaltyRepository) :
    MVIBaseViewModel<ZenviTixData, ZenviTixEffect>() {


    /**
     * At most one timer is held; each new countdown replaces the previous one.
     */
    private var countDownTimer: CountDownTimer? = null


    init {
        // Starts as a success with no data, so observers see an empty success before any fetch.
        state.value = Resource.Success(null)
    }
    
    companion object

    fun handleIntent(intent: ZenviTixAction) {
        if (intent is ZenviTixAction.Dismiss) {
            navigateBack()
        } else if (intent is  ZenviTixAction.ShowError){
            fetchQrData()
        }
    }

    fun fetchQrData(){
        launchRequest {
            val loyaltyQR = repository.getLoyaltyQR()
            state.value = Resource.Success(ZenviTixData(loyaltyQR = loyaltyQR))
            startCountdown(loyaltyQR.data.expiryDate)
        }
    }


    private fun navigateBack() {
        viewModelScope.launch { eventChannel.send(ZenviTixEffect.CloseScreen) }
    }

    private fun startCountdown(expiryDate: Date?) {

        // Cancels any earlier timer first, so a refetch never leaves two timers writing state; a
        // null expiry cancels the old timer and starts none.
        cancelCountdown()

        if (expiryDate == null) return

        // Milliseconds left until expiry; if the expiry has already passed this is zero or
        // negative, and the timer treats that as already finished.
        val countdownTime = expiryDate.time - System.currentTimeMillis()

        countDownTimer = object : CountDownTimer(countdownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Minutes within the hour and seconds within the minute: 125,000 ms gives 2 and 5,
                // shown as "02:05"; hours are dropped, so 3,725,000 ms also shows "02:05".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))

                val convertedTime =
                    "%02d".format(minutes) + ":" + "%02d".format(seconds)

                // Copies the latest data with the new text; if there is no current data, the state
                // becomes a success holding null.
                val data = currentData?.copy(countdownTime = convertedTime)
                state.value = Resource.Success(data)
            }

            // Marks the countdown as finished so the screen can react, while keeping the QR data
            // and the last shown text.
            override fun onFinish() {
                val data = currentData?.copy(isCountDownFinished = true)

                state.value = Resource.Success(data)

                cancelCountdown()

            }
        }

        countDownTimer?.start()

    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

}
