/*
 * Holds the email sign-in form state and drives the sign-in flow. Mediator live data recompute the
 * validation flags whenever email or password changes. A sign-in click runs the login use case. On
 * success it tracks completion and fetches the selected address. Whichever way that fetch ends, it
 * registers the device with the Firebase token, chooses loyalty, retry or skip navigation from the
 * access token, and logs user details. On failure it clears the loading flags and exposes the
 * error. One-shot SingleLiveEvents carry navigation to the view.
 */
package com.lanlenia.android.authentication.ui.signin

import android.app.Activity
import android.app.Application
import analytics.PamManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.FetchLocation
import app.auth.usecase.LoginUser
import app.resource.SingleLiveEvent
import app.rabbit.RabbitRewardChecker
import app.screens.SigninScreen
import app.state.provider.AccessTokenProvider
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.retrofit.ErrorResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import userdevice.AddUserDeviceUseCase
import userdevice.FirebaseTokenReader
import viewmodel.BaseViewModel
import app.ui5.isValidEmail

class SignInViewModel(
    private val emailSignInUseCase: LoginUser,
    isRabbitEnableUseCase: RabbitRewardChecker,
    private val updateSelectedAddressUseCase: FetchLocation,
    private val eventTracker: SignInEventTracker,
    private val getAccessTokenUseCase: AccessTokenProvider,
    private val getFirebaseTokenUseCase: FirebaseTokenReader,
    private val addUserDeviceUseCase: AddUserDeviceUseCase,
    application: Application,
    dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider) {
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    /**
     * Set to true only for loyalty users after sign-in, and set to false on failure.
     */
    var loading2 = MutableLiveData<Boolean>()

    private val _signUpEvent = SingleLiveEvent<Unit>()
    val signUpEvent get() = _signUpEvent
    private val _guestEvent = SingleLiveEvent<Unit>()
    val guestEvent get() = _guestEvent
    private val _retryEvent = SingleLiveEvent<Unit>()
    val retryEvent get() = _retryEvent
    private val _skipEvent = SingleLiveEvent<Unit>()
    val skipEvent get() = _skipEvent
    private val _resetEvent = SingleLiveEvent<Unit>()
    val resetEvent get() = _resetEvent
    private val _registerEvent = SingleLiveEvent<Unit>()
    val registerEvent get() = _registerEvent
    val emailInvalid = MediatorLiveData<Boolean>()
    val emailEmpty = MediatorLiveData<Boolean>()
    val emailValid = MediatorLiveData<Boolean>()
    val passwordTooShort = MediatorLiveData<Boolean>()
    val canSignIn = MediatorLiveData<Boolean>()

    /**
     * Each mediator callback reads the current value of its source live data instead of the
     * argument passed in, so those parameters go unused.
     */
    init {
        SingleLiveEvent<Unit>()
        emailInvalid.addSource(email, this::validateEmailFormat)
        emailEmpty.addSource(email, this::checkEmailEmpty)
        emailValid.addSource(email, this::checkEmailValid)
        passwordTooShort.addSource(password, this::checkPasswordLength)
        // canSignIn listens to both fields, so it updates when either changes. An email that
        // passes isValidEmail with an empty password gives false. Typing one password character
        // makes it true, even though passwordTooShort stays true until the password reaches six
        // characters.
        canSignIn.addSource(email, this::updateCanSignInFromEmail)
        canSignIn.addSource(password, this::updateCanSignInFromPassword)
    }

    private fun updateCanSignInFromEmail(email: String?) {
        canSignIn.value = isFormValid()
    }

    private fun updateCanSignInFromPassword(password: String?) {
        canSignIn.value = isFormValid()
    }

    private fun isFormValid(): Boolean = email.value?.isValidEmail() == true && password.value?.isNotEmpty() == true
    /**
     * A null user ends the coroutine before device registration, loading changes, navigation or
     * tracking. Device registration errors go to handleError and collection completes, so the
     * steps after it still run.
     */
    private fun onSignInComplete(user: User?) {
        execute {
            if (user == null) return@execute
            addUserDeviceUseCase(getFirebaseTokenUseCase.getToken())
                .catch { handleError(it) }
                .collect()
            isLoading.postValue(false)
            // Loyalty is checked first: a loyalty user who also holds a t2p token gets loading2
            // and not the retry event.
            if (isLoyaltyUser()) {
                loading2.postValue(true)
            } else {
                if (hasT2pToken()) {
                    _retryEvent.postValue(Unit)
                } else {
                    _skipEvent.postValue(Unit)
                }
            }
            user.customerId?.let { PamManager.logAccountLogin(it) }
            eventTracker.trackUserDetails(user)
            eventTracker.trackUserLogin(user)
        }
    }

    private fun onSignInFail(it: ErrorResponse?) {
        isLoading.value = false
        errorResponse.value = it
        loading2.value = false
    }

    /**
     * The error is exposed first, then sign-in completes anyway, so an address failure does not
     * block navigation.
     */
    private fun reportErrorAndComplete(it: ErrorResponse?, data: User?) {
        errorResponse.value = it
        onSignInComplete(data)
    }
    private fun onUpdatedSelectedAddress(data: User?) {
        // Both handlers lead to onSignInComplete, so the address fetch only decides whether an
        // error is shown.
        updateSelectedAddressUseCase.execute(
            successHandler = { onSignInComplete(data) },
            failureHandler = { reportErrorAndComplete(it, data) }
        )
    }

    private fun validateEmailFormat(email: String?) {
        // A null email gives null from the safe call, which is not false, so an unset field is not
        // flagged invalid.
        emailInvalid.value = this.email.value?.isValidEmail() == false
    }

    private fun checkEmailEmpty(email: String?) {
        emailEmpty.value = this.email.value.isNullOrBlank()
    }

    private fun checkEmailValid(email: String?) {
        // Becomes null, not false, while email is null.
        emailValid.value = this.email.value?.isValidEmail()
    }

    private fun checkPasswordLength(password: String?) {
        // A null password counts as length 0, so it is too short. For example, "abcde" (5) gives
        // true and "abcdef" (6) gives false.
        passwordTooShort.value = (this.password.value?.length ?: 0) < 6
    }

    fun onRememberMeChanged(b: Boolean) {
        // Intentionally empty.
    }

    fun isLoyaltyUser() = getAccessTokenUseCase.getAccessToken()?.isPzLoyalty == true

    fun hasT2pToken() = getAccessTokenUseCase.getAccessToken()?.t2pPzToken?.isNotEmpty() == true

    fun onRegisterClicked() {
        resetEvent.call()
        registerEvent.call()
        eventTracker.trackSignInError()
    }

    fun onGuestClicked() {
        resetEvent.call()
        guestEvent.call()
        eventTracker.trackSignInStart()
    }

    /**
     * Null fields are sent as empty strings through orEmpty. isLoading stays true until the
     * failure handler or sign-in completion clears it.
     */
    fun onSignInClicked() {
        resetEvent.call()
        isLoading.value = true
        emailSignInUseCase.execute(
            email = email.value.orEmpty(),
            password = password.value.orEmpty(),
            successHandler = {
                eventTracker.trackSignInSuccess()
                onUpdatedSelectedAddress(it)
            },
            failureHandler = this::onSignInFail
        )
    }

    fun onSignUpClicked() {
        resetEvent.call()
        signUpEvent.call()
        eventTracker.trackSignInCancel()
    }

    fun trackScreenView(activity: Activity) {
        eventTracker.trackScreen(activity, SigninScreen(SignInFragment::class.java.simpleName))
    }
}
