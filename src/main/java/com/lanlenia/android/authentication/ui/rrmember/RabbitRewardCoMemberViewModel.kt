/*
 * Holds the co-member screen's display data and decides what the continue button does. Point rate,
 * first name and customer id are read once at construction, and each LiveData stays without a
 * value if its provider returns null. onContinueClicked branches on a welcome flag set by
 * enableWelcome and disableWelcome. With the flag set, finishEvent fires; otherwise
 * memberBindingEvent fires and memberBindingResult becomes true. The fragment swaps
 * memberBindingResult for a shared LiveData, so these writes are seen outside this class.
 */
package com.lanlenia.android.authentication.ui.rrmember

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.resource.SingleLiveEvent
import usecase.GetUserCustomerIdUseCase
import usecase.GetUserFirstNameUseCase
import app.rabbit.RabbitPointRateProvider

/**
 * Authentication feature page: Rabbit Rewards Co-Member
 */
@HiltViewModel
class RabbitRewardCoMemberViewModel @Inject constructor(
    getRabbitPointRateUseCase: RabbitPointRateProvider,
    getUserCustomerIdUseCase: GetUserCustomerIdUseCase,
    getUserFirstNameUseCase: GetUserFirstNameUseCase
) : ViewModel() {

    val rabbitPointRate = MutableLiveData<Int>().apply {
        getRabbitPointRateUseCase.rabbitPointRate?.let { value = it }
    }
    val firstName = MutableLiveData<String>().apply {
        getUserFirstNameUseCase.invoke()?.let { value = it }
    }
    val customerId = MutableLiveData<String>().apply {
        getUserCustomerIdUseCase.invoke()?.let { value = it }
    }

    /**
     * Starts true whatever the navigation argument says; only enableWelcome and disableWelcome
     * change it.
     */
    private var shouldDisplayWelcome = true
    val errorMessage = MutableLiveData<Int>()
    val finishEvent = SingleLiveEvent<Any?>()
    val memberBindingEvent = SingleLiveEvent<Any?>()
    var memberBindingResult = MutableLiveData<Boolean>()

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both checks must pass, and data is never read.
        if (requestCode == 8008 && resultCode == RESULT_OK) {
            memberBindingResult.value = true
        }
    }

    fun enableWelcome() {
        shouldDisplayWelcome = true
    }

    fun disableWelcome() {
        shouldDisplayWelcome = false
    }

    fun onContinueClicked() {
        if (shouldDisplayWelcome) {
            finishEvent.call()
        } else {
            memberBindingEvent.call()
            memberBindingResult.value = true
        }
    }
}
