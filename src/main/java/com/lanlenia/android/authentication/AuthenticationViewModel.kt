/*
 * Runs the Facebook sign-in flow for the authentication screens and publishes its outcomes as
 * LiveData events. Activity results go through onActivityResult2 to the lazily created
 * CallbackManager, which calls the callback registered in init. On success, the access token goes
 * to facebookSignInUseCase. Its success handler registers the device with the Firebase token,
 * tracks an event, updates the selected address and ends in onUserReceived. A 401 failure instead
 * fetches the Facebook profile and posts it on newUserEvent. The screen supplies the Rabbit and
 * sign-up state through setSignInState, and isRabbitEnabledForUser reads it.
 */
package com.lanlenia.android.authentication

import analytics.FacebookLogin
import analytics.PamManager
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.FetchLocation
import app.auth.usecase.ResetPassword
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.ui.signin.SignInEventTracker
import com.lanlenia.android.authentication.ui.signup.SignUpTracker
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.retrofit.ErrorResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import app.resource.SingleLiveEvent
import app.rabbit.RabbitRewardChecker
import userdevice.AddUserDeviceUseCase
import userdevice.FirebaseTokenReader
import viewmodel.BaseViewModel

class AuthenticationViewModel(
    private val facebookSignInUseCase: ResetPassword,
    private val isRabbitEnableUseCase: RabbitRewardChecker,
    private val updateSelectedAddressUseCase: FetchLocation,
    private val getFirebaseTokenUseCase: FirebaseTokenReader,
    private val addUserDeviceUseCase: AddUserDeviceUseCase,
    private val signUpEventTracker: SignUpTracker,
    private val signInEventTracker: SignInEventTracker,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Only stored and returned through setPendingToken and getPendingToken; nothing else in this
     * class reads it.
     */
    private var pendingToken: String? = null
    /**
     * Set by setSignInState and re-emitted on userLiveData each time setSignUpRequired runs.
     */
    private var pendingUser: User? = null
    private var rabbitEligible = false
    private var signUpRequired = false
    /**
     * Created on first access, which is the registerCallback call in init, and then shared with
     * onActivityResult2.
     */
    private val callbackManagerLazy = lazy { CallbackManager.Factory.create() }
    private val callbackManager: CallbackManager
        get() = callbackManagerLazy.value

    val signUpRequiredEvent = SingleLiveEvent<Unit>()
    val userLiveData: SingleLiveEvent<User?> = SingleLiveEvent()
    val loadingLiveData = MutableLiveData<Boolean>()
    val signInSuccessEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val signInErrorEvent = SingleLiveEvent<Unit>()
    val newUserEvent = SingleLiveEvent<User>()

    init {
        FacebookLogin.logOut()
        FacebookLogin.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                signInWithFacebook(loginResult)
            }

            // A cancelled login leaves isLoading and loadingLiveData as they were.
            override fun onCancel() {}

            override fun onError(exception: FacebookException) {
                loadingLiveData.value = false
                signInErrorEvent.call()
            }
        })
    }

    /**
     * Even after an error, a non-null user still goes through onUserReceived, so the sign-in flow
     * finishes instead of stalling.
     */
    private fun handleSignInError(errorResponse: ErrorResponse?, user: User?) {
        this.errorResponse.value = errorResponse
        onUserReceived(user)
    }

    /**
     * The login is logged only when both the user and its customerId are non-null. The address
     * update runs either way, and both its outcomes reach onUserReceived.
     */
    private fun updateAddressForUser(user: User?) {
        user?.customerId?.let { customerId ->
            PamManager.logAccountLogin(customerId)
        }
        updateSelectedAddressUseCase.execute(
            {
                onUserReceived(user)
            },
            {
                handleSignInError(it, user)
            }
        )
    }

    private fun signInWithFacebook(loginResult: LoginResult) {
        isLoading.value = true
        // The token is passed with newPassword set to null. updateAddressForUser is called after
        // execute returns, not from inside its block.
        facebookSignInUseCase.execute(
            token = loginResult.accessToken.token,
            newPassword = null,
            successHandler = { user ->
                execute {
                    addUserDeviceUseCase.invoke(getFirebaseTokenUseCase.getToken())
                        .catch {
                            handleError(it)
                        }
                        .collect()
                    // A null value counts as false, so the sign-up tracker is used until
                    // signInSuccessEvent holds true.
                    if (signInSuccessEvent.value ?: false) {
                        signInEventTracker.trackSignUpComplete(user)
                    } else {
                        signUpEventTracker.trackSignUpWithoutUser(user)
                    }
                }
                updateAddressForUser(user)
            },
            failureHandler = { errorResponse ->
                handleFacebookError(errorResponse, loginResult)
            }
        )
    }

    /**
     * The host must forward its activity results here, or the callback registered in init never
     * fires.
     */
    fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null user changes nothing, and isLoading keeps its value. For example, if Rabbit is
     * enabled and eligible and the user has no Rabbit id, signUpRequiredEvent fires. Otherwise
     * loadingLiveData becomes true.
     */
    fun onUserReceived(user: User?) {
        user?.let {
            if (isRabbitEnabledForUser() && it.hasRabbitId().not()) {
                signUpRequiredEvent.call()
            } else {
                loadingLiveData.value = true
            }
            isLoading.value = false
        }
    }

    fun handleFacebookError(errorResponse: ErrorResponse?, result: LoginResult) {
        // On 401, fetch the Facebook profile and post it as a new user
        if (errorResponse?.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            isLoading.value = true
            val request = GraphRequest.newMeRequest(
                result.accessToken
            ) { `object`, response ->
                if (`object` != null) {
                    isLoading.value = false
                    newUserEvent.postValue(
                        User(
                        "",
                        `object`.optString(
                            /* name = */ "first_name"
                        ),
                        `object`.optString(
                            /* name = */ "last_name"
                        ),
                        `object`.optString(
                            /* name = */ "email"
                        ),
                        "",
                        "",
                        result.accessToken.userId
                    )
                    )
                } else {
                    // A null profile object falls back to the same error state as a non-401
                    // response.
                    isLoading.value = false
                    this.errorResponse.value = errorResponse
                    loadingLiveData.value = false
                }
            }
            val parameters = Bundle()
            parameters.putString("fields", "id, first_name, last_name, email")
            request.parameters = parameters
            request.executeAsync()
        } else {
            // Covers a null errorResponse as well as any code other than 401.
            isLoading.value = false
            this.errorResponse.value = errorResponse
            loadingLiveData.value = false
        }
    }

    fun setPendingToken(token: String?) {
        pendingToken = token
    }

    fun getPendingToken() = pendingToken

    fun setSignUpRequired(signUpRequired: Boolean) {
        this.signUpRequired = signUpRequired
        // Every call emits pendingUser again, even when it is unchanged.
        userLiveData.value = pendingUser
    }

    fun isRabbitEnabledForUser(): Boolean {
        // Both conditions must hold. For example, if the reward is enabled but setSignInState
        // passed false, the result is false.
        return isRabbitEnableUseCase.isRabbitRewardEnabled && rabbitEligible
    }

    fun setSignInState(rabbitEligible: Boolean, isSignUp: Boolean, user: User?) {
        // The fields are assigned before setSignUpRequired, so userLiveData emits the new user
        // rather than the previous one.
        this.rabbitEligible = rabbitEligible
        this.pendingUser = user
        setSignUpRequired(isSignUp)
    }

    fun isRabbitEligible() = rabbitEligible

    fun isSignUpRequired() = signUpRequired
}
