/*
 * Drives a loyalty-membership screen along two parallel paths: a state flow of Resource wrapping
 * loaded loyalty data with a buffered channel of one-shot navigation effects, and LiveData-style
 * fields (loyaltyLiveData, isLoading, refreshEvent). UI events arrive through dispatchIntent,
 * which picks a navigation helper that reads the current state and sends an effect. The elite-card
 * and rewards events depend on getLoyalty having stored data first; until then the state holds
 * Success(null) and those events send nothing. startLogin fetches a card, then requests an access
 * token and fires refreshEvent whether or not the token request succeeds.
 */
package com.lanlenia.android.loyaltymember

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.loyalty.LoyaltyRepository
import app.resource.ConsumableValue
import app.resource.Resource
import app.resource.data
import app.resource.SingleLiveEvent
import app.state.provider.AccessTokenProvider
import app.state.provider.AccessTokenSetter
import auth.repository.AuthRepository
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.loyaltymember.entity.LoyaltyListResponse
import com.lanlenia.retrofit.ErrorResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class LoyaltyViewModel(
    val repository: LoyaltyRepository,
    private val auth: AuthRepository,
    val saveAccessTokenUseCase: AccessTokenSetter,
    getAccessTokenUseCase: AccessTokenProvider,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    val loyaltyLiveData: MutableLiveData<LoyaltyListResponse> = MutableLiveData()

    val refreshEvent = SingleLiveEvent<Any>()

    /**
     * Starts as Success with null data, so the navigation helpers find no loyalty items until
     * getLoyalty succeeds.
     */
    private val stateFlow = MutableStateFlow<Resource<LoyaltyMemberData?>>(Resource.Success(null))
    val state: StateFlow<Resource<LoyaltyMemberData?>> = stateFlow

    /**
     * receiveAsFlow hands each effect to a single collector and does not replay it, so an effect
     * sent while nothing collects waits in the buffer instead of being lost.
     */
    private val effectChannel = Channel<LoyaltyMemberEffect>(Channel.BUFFERED)
    val effects: Flow<LoyaltyMemberEffect> = effectChannel.receiveAsFlow()

    init {
        with (stateFlow) { value = Resource.Success(null) }
    }

    private fun currentData() = stateFlow.value.data

    /**
     * The data is read before launching so that Loading and Error carry the last loaded data;
     * block must set Success itself, or the state is left at Loading.
     */
    private fun withState(block: suspend () -> Unit): Job {
        val data = currentData()

        return viewModelScope.launch {
            try {
                stateFlow.value = Resource.Loading(data)
                block()
            } catch (e: Exception) {
                stateFlow.value = Resource.Error(data, ConsumableValue(e))
            }
        }
    }

    /**
     * Takes the first item for which is1112DBond is true; with no data or no match, no effect is
     * sent.
     */
    private fun navigateToEliteCardActivation() {
        with(stateFlow) {
            val eliteItem = value.data?.let {
                it.loyaltyResponse?.loyalties?.firstOrNull { item -> item.is1112DBond() }
            }

            viewModelScope.launch {
                eliteItem?.let {
                    val phoneNumber = value.data?.loyaltyResponse?.profile?.phoneNumber
                    val customerId = value.data?.loyaltyResponse?.profile?.customerId

                    // Phone number and customer id are appended with "&" to the item's own url.
                    val url =
                        it.url + "&phonenumer=${phoneNumber}&customer_id=${customerId}"

                    effectChannel.send(LoyaltyMemberEffect.NavigateToWebview(url))
                }
            }
        }
    }

    private fun navigateToZenviTixCode() {
        with(effectChannel) {
            viewModelScope.launch {
                send(LoyaltyMemberEffect.NavigateToZenviTix)
            }
        }
    }

    private fun navigateToRewardsItemWebView(link: String) {
        with(effectChannel) {
            viewModelScope.launch {
                send(LoyaltyMemberEffect.NavigateToWebview(link))
            }
        }
    }

    /**
     * Takes the first isTpc item; for example, hasToken true with a blank token sends
     * NavigateToLoyaltyLink, while hasToken false or a non-blank token sends NavigateToRegister.
     */
    private fun navigateToRewardsScreen() {
        with(stateFlow) {
            val rewardsItem = value.data?.let {
                it.loyaltyResponse?.loyalties?.firstOrNull { item -> item.isTpc() }
            }

            viewModelScope.launch {
                rewardsItem?.apply {
                    if (hasToken) {
                        if (token.isNullOrBlank()) {
                            effectChannel.send(LoyaltyMemberEffect.NavigateToLoyaltyLink)
                            return@launch
                        }
                    }

                    effectChannel.send(LoyaltyMemberEffect.NavigateToRegister)
                }
            }
        }
    }

    /**
     * A null token is not saved, yet refreshEvent fires in both handlers so the screen refreshes
     * either way.
     */
    private fun fetchAccessToken() = with(auth) {
        requestAccessToken(
            successHandler = {
                it?.let {
                    saveAccessTokenUseCase.setAccessToken(it)
                }

                refreshEvent.call()
            },
            failureHandler = {
                refreshEvent.call()
            })
    }

    fun dispatchIntent(intent: LoyaltyMemberUiEvent) {
        when (intent) {
            LoyaltyMemberUiEvent.RegisterBondEvent -> navigateToEliteCardActivation()
            LoyaltyMemberUiEvent.AddRewardsEvent -> navigateToRewardsScreen()
            LoyaltyMemberUiEvent.ShowQrEvent -> navigateToZenviTixCode()
            is LoyaltyMemberUiEvent.OnClickRewardsItemEvent -> navigateToRewardsItemWebView(intent.url)
        }
    }

    /**
     * Token fetching starts only in the success callback of fetchLoyaltyCard; failures go to
     * handleError.
     */
    fun startLogin() = with(repository) {
        isLoading.value = true
        fetchLoyaltyCard("PZ", {
            fetchAccessToken()
        }, this@LoyaltyViewModel::handleError)
    }

    fun getLoyalty() {
        withState{
            repository.getLoyaltyList().also {
                stateFlow.value = Resource.Success(LoyaltyMemberData(it))
            }
        }
    }

    /**
     * Feeds loyaltyLiveData instead of the state flow; a failure is passed to handleError as an
     * ErrorResponse with code 0 and the exception's message.
     */
    fun getLoyaltyList() {
        viewModelScope.launch {
            try {
                isLoading.value = true
                loyaltyLiveData.value = repository.getLoyaltyList()
                isLoading.value = false
            } catch (e: Exception) {
                handleError(ErrorResponse(0, e.localizedMessage))
            }
        }
    }

    companion object
}
