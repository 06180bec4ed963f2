/*
 * Holds the co-member screen's order, points and choice, and turns user actions into events that
 * the fragment observes for navigation. The order and points holders are exposed as mutable so the
 * fragment can fill them from its arguments.
 */
package com.lanlenia.android.checkout.rrmember

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.checkout.CheckoutRepository
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.util.ScopeProvider
import app.resource.SingleLiveEvent
import viewmodel.BaseViewModel

/**
 * Rabbit Rewards Co-member view model.
 */
class CheckoutRabbitRewardCoMemberViewModel constructor(
    private val repository: CheckoutRepository,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    private val dontConnectEvent = SingleLiveEvent<Void>()

    private val connectEvent = SingleLiveEvent<Void>()

    private val skipEvent = SingleLiveEvent<Void>()

    private val loading = MutableLiveData<Boolean>()

    private val orderLiveData = MutableLiveData<Order>()

    private val rabbitPointsLiveData = MutableLiveData<Int>()

    /**
     * This starts as true, so confirming without touching the radio group takes the connect path.
     */
    private var connectRewards = true
    /**
     * This is only stored and read back; the fragment passes it to the order status screen as the
     * thanks-layout flag.
     */
    private var connectRewardsFlag = false

    fun getOrder(): MutableLiveData<Order> {
        return orderLiveData
    }

    fun getRabbitPointsEarned(): MutableLiveData<Int> {
        return rabbitPointsLiveData
    }

    fun getSkipEvent(): SingleLiveEvent<Void> {
        return skipEvent
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getConnectEvent(): SingleLiveEvent<Void> {
        return connectEvent
    }

    fun getDontConnectEvent(): SingleLiveEvent<Void> {
        return dontConnectEvent
    }

    fun getShouldShowThanksLayout(): Boolean {
        return connectRewardsFlag
    }

    fun setShouldShowThanksLayout(shouldShow: Boolean) {
        connectRewardsFlag = shouldShow
    }

    fun selectDontConnect() {
        connectRewards = false
    }

    fun selectConnect() {
        connectRewards = true
    }

    fun onSkip() {
        skipEvent.call()
    }

    /**
     * Fires exactly one of the two events, chosen by the last radio selection, and changes no
     * state.
     */
    fun onConfirm() {
        if (connectRewards) {
            connectEvent.call()
        } else {
            dontConnectEvent.call()
        }

    }
}
