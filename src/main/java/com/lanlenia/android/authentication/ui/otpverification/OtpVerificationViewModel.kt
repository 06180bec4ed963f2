/*
 * Drives an OTP entry screen for two flows, chosen by a value read from saved state:
 * authentication, where a code is requested and checked through the OTP use cases, and account
 * deletion, where the reference comes from an AccountDeletion record. The view observes the
 * LiveData getters. Text written into pinCode fans out into per-digit values and into
 * pinSubmitEnabled, whose mapping starts verification once four characters are present. sendOtp or
 * resendOtp fills createOtpResponse, and its ref or the deletion refCode reaches the screen
 * through one mediator. Results come back as one-shot events, loading flags and errorResponse, and
 * createAccount completes sign-up by registering the device and tracking it.
 */
package com.lanlenia.android.authentication.ui.otpverification

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.auth.usecase.CreateOtp
import app.auth.usecase.UpdateUser
import app.auth.usecase.VerifyOtp
import app.common.GlobalResourceHolder
import app.resource.SingleLiveEvent
import app.rabbit.RabbitRewardChecker
import app.state.provider.AccessTokenProvider
import app.state.provider.MoreRefresher
import app.ui5.normalizePhoneNumber
import accountdeletion.AccountDeletionObserver
import accountdeletion.OtpVerifier
import analytics.PamManager
import userdevice.AddUserDeviceUseCase
import userdevice.FirebaseTokenReader
import viewmodel.BaseViewModel
import com.lanlenia.android.authentication.entity.CreateOtpRequest
import com.lanlenia.android.authentication.entity.CreateOtpResponse
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.entity.VerifyOtpRequest
import com.lanlenia.android.authentication.ui.signup.SignUpTracker
import com.lanlenia.android.common.model.AccountDeletion
import com.lanlenia.android.common.util.ScopeProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class OtpVerificationViewModel(
    private val createOtpUseCase: CreateOtp,
    private val verifyOtpUseCase: VerifyOtp,
    isRabbitEnableUseCase: RabbitRewardChecker,
    private val createAccountUseCase: UpdateUser,
    private val otpVerificationEventTracker: OtpUserTracker,
    private val signUpEventTracker: SignUpTracker,
    private val getAccessTokenUseCase: AccessTokenProvider,
    private val verifyAccountDeletionUseCase: OtpVerifier,
    private val requestAccountDeletionUseCase: AccountDeletionObserver,
    private val logOutUseCase: MoreRefresher,
    private val getFirebaseTokenUseCase: FirebaseTokenReader,
    private val addUserDeviceUseCase: AddUserDeviceUseCase,
    state: SavedStateHandle,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {
    /**
     * Null when the key is absent, in which case every `when (flow)` below takes its empty else
     * branch and neither verification nor resend is started.
     */
    private val flow = state.get<OtpVerificationFlow>("otpVerificationFlow")
    /**
     * Seeded from saved state so the deletion flow already has a refCode before any resend;
     * resendOtp and verifyOtpForAccountDeletion then read and replace it.
     */
    private val accountDeletion: MutableLiveData<AccountDeletion> =
        MutableLiveData(state.get<AccountDeletion>("accountDeletion"))

    private val otpRequestEvent = SingleLiveEvent<Unit>()
    private val backEvent = SingleLiveEvent<Unit>()
    private val otpVerifiedEvent = SingleLiveEvent<Boolean>()
    private val accountCreatedEvent = SingleLiveEvent<Boolean>()
    var loadingLiveData = MutableLiveData<Boolean>()
    private val userData = MutableLiveData<User>()
    private val createOtpResponse = MutableLiveData<CreateOtpResponse>()

    /**
     * Shows whichever reference was set last: a new CreateOtpResponse overwrites it with `ref`,
     * and a new AccountDeletion overwrites it with `refCode`, or null when the deletion value is
     * null.
     */
    private val otpMediator = MediatorLiveData<String>().apply {
        addSource(getCreateOtpResponse()) { createOtpResponse -> this.value = createOtpResponse.ref }
        addSource(getAccountDeletionLiveData()) { accountDeletion -> this.value = accountDeletion?.refCode }
    }
    private val mediatorData: LiveData<String> = otpMediator
    private val pinCode = MutableLiveData<String>()
    /**
     * Each digit is the character at a fixed index or an empty string when the code is shorter;
     * for "12" the four digits read "1", "2", "", "".
     */
    private val pinDigit1: LiveData<String> = pinCode.map { pinCode.value?.getOrNull(0)?.toString() ?: "" }
    private val pinDigit2: LiveData<String> = pinCode.map { pinCode.value?.getOrNull(1)?.toString() ?: "" }
    private val pinDigit3: LiveData<String> = pinCode.map { pinCode.value?.getOrNull(2)?.toString() ?: "" }
    private val pinDigit4: LiveData<String> = pinCode.map { pinCode.value?.getOrNull(3)?.toString() ?: "" }
    /**
     * Recomputed whenever getUser() receives a User; a null phone number yields null rather than
     * an empty string.
     */
    private val maskedPhone: LiveData<String?> = userData.map {
        it.phoneNumber?.let { phone -> phone.normalizePhoneNumber() }
    }

    // Once more than three digits are entered, the code is verified for the current flow
    private val pinSubmitEnabled: LiveData<Boolean> = pinCode.map { code ->
        val show = code.count() > 3
        // `count() > 3` means four or more characters; for "1234" this branch runs and returns
        // true, while "123" returns false without verifying. Because map only runs while
        // pinSubmitEnabled has an observer, verification depends on the view observing
        // getPinSubmitEnabled().
        if (show) {
            when (flow) {
                OtpVerificationFlow.FROM_AUTHENTICATION -> {
                    // buildVerifyOtpRequest returns null until an OTP has been created, and
                    // verifyOtp then skips the network call.
                    verifyOtp(buildVerifyOtpRequest(code))
                }

                OtpVerificationFlow.FROM_ACCOUNT -> {
                    verifyOtpForAccountDeletion(code)
                }

                else -> {
                    // Do nothing
                }
            }
        }
        // Every new pin value of four or more characters runs the branch again, so setting the
        // same full code twice verifies twice.
        show
    }

    private var flagSet = false

    var isTokenAvailable = false

    /**
     * createAccount runs the update use case. The success callback finishes in a coroutine, and
     * the error callback clears loading, publishes the error and emits false.
     */
    fun createAccount(user: User, signWithUser: Boolean) {
        isLoading.value = true
        createAccountUseCase.execute(user, {updatedUser ->
            execute {
                // The device-registration flow is collected to completion first. catch hands a
                // failure to handleError and ends the flow normally, so the logging, event and
                // tracking below still run after a registration error.
                addUserDeviceUseCase.invoke(getFirebaseTokenUseCase.getToken())
                    .catch {
                        handleError(it)
                    }
                    .collect()
                PamManager.logMemberRegistration(updatedUser?.customerId)
                // postValue is used inside the coroutine, unlike the direct `.value` writes in the
                // error callback.
                isLoading.postValue(false)
                accountCreatedEvent.postValue(true)
                otpVerificationEventTracker.trackUser(user, signWithUser)
                // The same signWithUser flag picks both the OTP tracker argument and which sign-up
                // event is sent.
                if (signWithUser) {
                    signUpEventTracker.trackSignUpWithUser(updatedUser)
                } else {
                    signUpEventTracker.trackSignUpWithoutUser(updatedUser)
                }
            }
        }, {errorResponse ->
            isLoading.value = false
            this@OtpVerificationViewModel.errorResponse.value = errorResponse
            accountCreatedEvent.value = false
        })
    }

    fun getAccountDeletionLiveData(): LiveData<AccountDeletion> {
        return accountDeletion
    }

    fun getCreateOtpResponse(): MutableLiveData<CreateOtpResponse> {
        return createOtpResponse
    }

    fun getMaskedPhone(): LiveData<String?> {
        return maskedPhone
    }

    fun getPinCode(): MutableLiveData<String> {
        return pinCode
    }

    fun getPinDigit1(): LiveData<String> {
        return pinDigit1
    }

    fun getPinDigit2(): LiveData<String> {
        return pinDigit2
    }

    fun getPinDigit3(): LiveData<String> {
        return pinDigit3
    }

    fun getPinDigit4(): LiveData<String> {
        return pinDigit4
    }

    fun getMediatorData(): LiveData<String> {
        return mediatorData
    }

    fun getUser(): MutableLiveData<User> {
        return userData
    }

    fun isFlagSet(): Boolean {
        return flagSet
    }

    fun getBackEvent(): SingleLiveEvent<Unit> {
        return backEvent
    }

    fun getAccountCreatedEvent(): SingleLiveEvent<Boolean> {
        return accountCreatedEvent
    }

    fun getOtpVerifiedEvent(): SingleLiveEvent<Boolean> {
        return otpVerifiedEvent
    }

    fun getOtpRequestEvent(): SingleLiveEvent<Unit> {
        return otpRequestEvent
    }

    fun getPinSubmitEnabled(): LiveData<Boolean> {
        return pinSubmitEnabled
    }

    fun hasPzLoyalty(): Boolean {
        val accessToken = getAccessTokenUseCase.getAccessToken()
        // False both when there is no access token and when its flag is false.
        return accessToken?.isPzLoyalty ?: false
    }

    fun hasT2pPzToken(): Boolean {
        val accessToken = getAccessTokenUseCase.getAccessToken()
        // True only for a non-null, non-empty t2pPzToken.
        return accessToken?.t2pPzToken.isNullOrEmpty().not()
    }

    fun logOut() {
        logOutUseCase.refresh()
    }

    fun onBackClicked() {
        backEvent.call()
    }

    /**
     * Fires otpRequestEvent before the request. The response lands in createOtpResponse, which
     * feeds the mediator and later supplies loginRef and msisdn to buildVerifyOtpRequest.
     */
    fun sendOtp(request: CreateOtpRequest) {
        otpRequestEvent.call()
        isLoading.value = true

        // Acquire and release are paired through try/finally, so the release runs even if execute
        // throws.
        GlobalResourceHolder.acquireGlobal()
        try {
            createOtpUseCase.execute(request,
                {
                    isLoading.value = false
                    getCreateOtpResponse().value = it
                },
                {
                    isLoading.value = false
                    errorResponse.value = it
                })
        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    fun buildVerifyOtpRequest(otp: String) =
        getCreateOtpResponse().value?.let { createOTPResponse ->
            VerifyOtpRequest(
                loginRef = createOTPResponse.ref,
                msisdn = createOTPResponse.phone,
                otp = otp
            )
        }

    /**
     * Accepts a null request. The event and loading flag are still set, but nothing is sent.
     */
    fun verifyOtp(verifyOtpRequest: VerifyOtpRequest?) {
        otpRequestEvent.call()
        isLoading.value = true

        verifyOtpRequest?.let { request ->
            GlobalResourceHolder.acquireGlobal()
            try {
                verifyOtpUseCase.execute(request,
                    {
                        isLoading.value = false
                        // getOtpVerifiedEvent is the success signal for both flows;
                        // verifyOtpForAccountDeletion posts the same event.
                        getOtpVerifiedEvent().value = true
                    },
                    {
                        isLoading.value = false
                        // Clearing the code empties all four digit values and maps
                        // pinSubmitEnabled to false, so the user re-enters from scratch.
                        getPinCode().value = ""
                        errorResponse.value = it
                    })
            } finally {
                GlobalResourceHolder.releaseGlobal()
            }
        }
    }

    /**
     * Resending differs per flow. Authentication requests a fresh OTP for the current user's
     * phone, and account deletion re-collects the deletion flow.
     */
    fun resendOtp() {
        otpRequestEvent.call()
        isLoading.value = true
        when (flow) {
            OtpVerificationFlow.FROM_AUTHENTICATION -> {
                GlobalResourceHolder.acquireGlobal()
                try {
                    // A null phone number is still sent, as msisdn = null, if getUser() has no
                    // value yet.
                    createOtpUseCase.execute(
                        CreateOtpRequest(msisdn = getUser().value?.phoneNumber),
                        {
                            isLoading.value = false
                            getCreateOtpResponse().value = it
                        },
                        {
                            isLoading.value = false
                            errorResponse.value = it
                        })
                } finally {
                    GlobalResourceHolder.releaseGlobal()
                }
            }

            OtpVerificationFlow.FROM_ACCOUNT -> {
                // Each emitted AccountDeletion replaces the stored one, which updates the
                // mediator's reference and the refCode used by the next deletion verification.
                execute {
                    requestAccountDeletionUseCase.observeAccountDeletion()
                        .catch {
                            handleError(it)
                        }
                        .collect {
                            isLoading.postValue(false)
                            accountDeletion.postValue(it)
                        }
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Only stores the value for isFlagSet(); nothing else in this class reads it.
     */
    fun setFlagSet(flagSet: Boolean) {
        this.flagSet = flagSet
    }

    fun verifyOtpForAccountDeletion(code: String) {

        // Without a stored deletion record, the method returns before touching the loading flag or
        // starting a coroutine.
        val deletion = getAccountDeletionLiveData().value ?: return
        execute {
            isLoading.postValue(true)
            // An absent user phone number is sent as an empty string instead of null.
            verifyAccountDeletionUseCase.verify(
                OtpVerifier.Input(
                    phoneNumber = getUser().value?.phoneNumber.orEmpty(),
                    ref = deletion.refCode,
                    code = code
                )
            )
                .catch { throwable ->
                    handleError(throwable)
                    // On failure, handleError runs and then the pin is cleared, mirroring the
                    // error path of verifyOtp.
                    getPinCode().postValue("")
                }
                .collect {
                    // Loading is turned off only on an emission. After an error, this collect
                    // block does not run and loading is not reset here.
                    isLoading.postValue(false)
                    getOtpVerifiedEvent().postValue(true)
                }
        }
    }
}
