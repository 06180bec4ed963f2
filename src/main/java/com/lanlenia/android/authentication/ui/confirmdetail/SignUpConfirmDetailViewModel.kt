/*
 * Holds the state of a form where a user confirms first name, last name, email and phone to finish
 * a Facebook-based sign-up. setupValidation wires the four text inputs into MediatorLiveData
 * flags, which are recomputed on each change: per-field empty or invalid flags, plus one
 * submit-enabled flag. facebookUserInfo must be assigned before submitSignUp runs. submitSignUp
 * copies the form into it, applies the consent choices fetched earlier by loadConsentMessages, and
 * then either emits the user for navigation or calls the sign-up use case. Progress and errors go
 * out through MutableLiveData, and navigation through one-shot SingleLiveEvents.
 */
package com.lanlenia.android.authentication.ui.confirmdetail

import android.app.Activity
import app.ui5.isValidPhone
import app.ui5.isValidEmail
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.PamManager
import ai.pams.android.kotlin.consent.models.AllowConsentResult
import ai.pams.android.kotlin.consent.models.ConsentMessage
import ai.pams.android.kotlin.consent.models.ConsentMessageError
import app.resource.SingleLiveEvent
import app.screens.FbSignupConfirmDetailScreen
import app.auth.usecase.SaveUser
import app.rabbit.OtpEnabledChecker
import app.rabbit.RabbitRewardChecker
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.retrofit.ErrorResponse

/**
 * The OTP checker chooses between handing the user to the next screen and signing up here. The
 * reward checker only gates OTP navigation after a successful sign-up.
 */
class SignUpConfirmDetailViewModel(
    private val facebookSignUpUseCase: SaveUser,
    private val isRabbitEnableUseCase: RabbitRewardChecker,
    private val isEnableOtpVerificationFlowUseCase: OtpEnabledChecker,
    private val eventTracker: SignUpEventTracker,
) :
    ViewModel() {

    /**
     * Must be set by the caller before submitSignUp; otherwise the apply block there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var facebookUserInfo: User
    /**
     * Takes effect only together with the reward checker's flag: both must be true to route to OTP
     * after sign-up.
     */
    var otpVerificationRequired = false

    // State
    var isLoading = MutableLiveData<Boolean>()
    /**
     * In this class it is only ever set, to false, on sign-up failure.
     */
    var isSubmitting = MutableLiveData<Boolean>()
    var errorResponse = MutableLiveData<ErrorResponse>()

    // Events
    val signUpEvent = SingleLiveEvent<Unit>()
    val navigateToOtpEvent = SingleLiveEvent<Unit>()
    val navigateToHomeEvent = SingleLiveEvent<User>()

    // Form validation
    val firstNameEmpty = MediatorLiveData<Boolean>()
    val lastNameEmpty = MediatorLiveData<Boolean>()
    val emailInvalid = MediatorLiveData<Boolean>()
    val emailEmpty = MediatorLiveData<Boolean>()
    val emailValid = MediatorLiveData<Boolean>()
    val phoneInvalid = MediatorLiveData<Boolean>()
    val phoneEmpty = MediatorLiveData<Boolean>()
    val phoneValid = MediatorLiveData<Boolean>()
    /**
     * Recomputed from the four text inputs only; termsAccepted does not feed it.
     */
    val submitEnabled = MediatorLiveData<Boolean>()

    // Form inputs
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val termsAccepted = MutableLiveData<Boolean>()

    val consentDialogShown = MutableLiveData<Boolean>()
    /**
     * Keyed as returned by the consent loader. A null value marks a message that failed to load,
     * and filterNotNull in runConsentCheck drops it.
     */
    private val consentMessages = MutableLiveData<Map<String, ConsentMessage?>>()

    init {
        // Starting at false gives the termsAccepted.value == true checks a definite choice. The
        // text inputs start with no value.
        termsAccepted.value = false
        setupValidation()
    }

    /**
     * Each callback ignores the emitted value and rereads the source's current value.
     * MediatorLiveData only listens to its sources while it has an active observer, so a flag
     * updates only while the view observes it.
     */
    private fun setupValidation() {
        firstNameEmpty.addSource(firstName) { updateFirstNameEmpty(it) }
        lastNameEmpty.addSource(lastName) { updateLastNameEmpty(it) }
        emailInvalid.addSource(email) { updateEmailInvalid(it) }
        emailEmpty.addSource(email) { updateEmailEmpty(it) }
        emailValid.addSource(email) { updateEmailValid(it) }
        phoneInvalid.addSource(phone) { updatePhoneInvalid(it) }
        phoneEmpty.addSource(phone) { updatePhoneEmpty(it) }
        phoneValid.addSource(phone) { updatePhoneValid(it) }

        submitEnabled.addSource(firstName) { onFirstNameChangedForSubmit(it) }
        submitEnabled.addSource(lastName) { onLastNameChangedForSubmit(it) }
        submitEnabled.addSource(email) { onEmailChangedForSubmit(it) }
        submitEnabled.addSource(phone) { onPhoneChangedForSubmitState(it) }
    }

    private fun updatePhoneValid(value: String?) {
        // Valid only with exactly MAX_NUMBERS_LENGTH digits once dashes are removed
        phoneValid.value = phone.value?.let {
            // With "081-234-567" the stripped length is 9, so phoneValid is false even if the
            // format check passes.
            it.isValidPhone() && it.replace("-", "").length == MAX_NUMBERS_LENGTH
        } ?: false
    }

    private fun onFirstNameChangedForSubmit(value: String?) {
        submitEnabled.value = isFormValid()
    }

    private fun onLastNameChangedForSubmit(value: String?) {
        submitEnabled.value = isFormValid()
    }

    /**
     * Null or blank names fail. A null email or phone fails. The phone must have exactly
     * MAX_NUMBERS_LENGTH digits, so "081-234-5678" (10 digits) passes.
     */
    private fun isFormValid(): Boolean {
        val firstName = firstName.value
        val lastName = lastName.value
        val email = email.value
        val phone = phone.value

        return firstName?.isNotBlank() == true && lastName?.isNotBlank() == true && email?.let {
            it.isValidEmail(
            )
        } == true && phone?.let { it.isValidPhone() && it.isPhoneLengthValid() } == true
    }

    private fun onFacebookSignUpComplete(user: User?) {
        user?.let {
            // Registration is logged with the user's customer id before routing.
            PamManager.logMemberRegistration(it.customerId)
            isLoading.value = false
            // Routes to OTP only when both the reward flag and otpVerificationRequired hold;
            // otherwise the consent dialog is shown.
            if (isOtpVerificationRequired()) {
                navigateToOtpEvent.call()
            } else {
                consentDialogShown.value = true
            }

            eventTracker.trackFacebookUserSignUp(
                user = user,
                termsAccepted = termsAccepted.value == true,
            )
        }
    }

    /**
     * Clears both progress flags and passes the error, which may be null, to the view.
     */
    private fun onFacebookSignUpFail(response: ErrorResponse?) {
        isLoading.value = false
        errorResponse.value = response
        isSubmitting.value = false
    }

    private fun isOtpVerificationRequired(): Boolean {
        return isRabbitEnableUseCase.isRabbitRewardEnabled && otpVerificationRequired
    }

    private fun runConsentCheck(
        accepted: Boolean,
        onComplete: (Map<String, AllowConsentResult>?, String?) -> Unit,
    ) {
        // Consent is submitted only once messages have loaded. Before that, onComplete receives
        // two nulls, so submitSignUp stores a null consentId on the user.
        consentMessages.value?.values?.toList()?.let { messages ->
            messages.filterNotNull().forEach { message ->
                when (message.id) {
                    "1xWSa8E5XVQ1AXzwRHiHDq9uPFO" -> {
                        // Here and in the last branch, each permission follows the accepted flag.
                        // The two middle branches enable permissions regardless of it, and
                        // messages with any other id are submitted unchanged.
                        for (permission in message.permissions) {
                            PamManager.run { permission.applyConsent(accepted) }
                        }
                    }

                    "1xWX9VskplQNJJZx62llpgDjkin" -> {
                        message.enablePermissions()
                    }

                    "1xWSlcP5kvqpcxnTV1JHSfXYWP1" -> {
                        message.enablePermissions()
                    }

                    "1xWWbHw9nowwwlvNVreljKCjPLq" -> {
                        for (permission in message.permissions) {
                            PamManager.run { permission.applyConsent(accepted) }
                        }
                    }
                }
            }
            // Loading is raised just before the asynchronous submit, whose callback passes the
            // results and consent ids straight to onComplete.
            isLoading.value = true
            PamManager.submitConsents(messages.filterNotNull()) { result, consentIDs ->
                onComplete(result, consentIDs)
            }
        } ?: run {
            onComplete(null, null)
        }

    }

    /**
     * Accepts exactly MAX_NUMBERS_LENGTH digits once dashes are removed. A null receiver gives
     * false.
     */
    private fun String?.isPhoneLengthValid(): Boolean = this?.replace("-", "")
        ?.length
        ?.let { length -> length == MAX_NUMBERS_LENGTH } == true

    private fun updateFirstNameEmpty(value: String?) {
        // Rereads firstName.value rather than the argument, so whitespace such as "  " counts as
        // empty.
        firstNameEmpty.value = firstName.value.isNullOrBlank()
    }

    private fun updateLastNameEmpty(value: String?) {
        lastNameEmpty.value = lastName.value.isNullOrBlank()
    }

    private fun onEmailChangedForSubmit(value: String?) {
        submitEnabled.value = isFormValid()
    }

    private fun onPhoneChangedForSubmitState(value: String?) {
        submitEnabled.value = isFormValid()
    }

    private fun updateEmailInvalid(value: String?) {
        // A null email yields false, so a field that has never been typed in shows no invalid
        // state.
        emailInvalid.value = email.value?.let { !it.isValidEmail() } == true
    }

    private fun updateEmailEmpty(value: String?) {
        emailEmpty.value = email.value.isNullOrBlank()
    }

    private fun updateEmailValid(value: String?) {
        // Unlike the other flags, this one is null while email has no value.
        emailValid.value = email.value?.let { it.isValidEmail() }
    }

    private fun updatePhoneInvalid(value: String?) {
        phoneInvalid.value = phone.value?.let { !it.isValidPhone() } == true
    }

    private fun updatePhoneEmpty(value: String?) {
        phoneEmpty.value = phone.value.isNullOrBlank()
    }

    fun loadConsentMessages() {
        // Replaces the whole consentMessages map with the result. Error entries are logged and
        // stored as null.
        PamManager.loadConsentDetails { consentMessagesResultList ->

            consentMessages.value = consentMessagesResultList.mapValues { (_, result) ->
                when (result) {
                    is ConsentMessage -> result
                    is ConsentMessageError -> {
                        Log.e(TAG, "${result.errorCode} ${result.errorMessage}")
                        null
                    }
                }
            }
        }
    }

    /**
     * The form is copied into facebookUserInfo before the consent step, so both branches in the
     * callback below see the entered values.
     */
    fun submitSignUp() {
        signUpEvent.call()
        isLoading.value = true
        facebookUserInfo.apply {
            firstName = this@SignUpConfirmDetailViewModel.firstName.value
            lastName = this@SignUpConfirmDetailViewModel.lastName.value
            email = this@SignUpConfirmDetailViewModel.email.value
            // Dashes and surrounding whitespace are removed, so "081-234-5678" is stored as
            // "0812345678".
            phoneNumber = this@SignUpConfirmDetailViewModel.phone.value?.replace("-", "")
                ?.trim()
            offersOptIn = termsAccepted.value == true
            // The privacy and terms flags are always set to true; only offersOptIn follows the
            // checkbox.
            privacyPolicyIn = true
            tocIn = true
        }

        runConsentCheck(termsAccepted.value == true) { _, consentIds ->
            facebookUserInfo.consentId = consentIds
            // With OTP enabled, the user is emitted for the next screen and the use case is not
            // called here. Otherwise sign-up runs now, and its callbacks drive navigation or the
            // error state.
            if (isEnableOtpVerificationFlowUseCase.isOtpEnabled) {
                navigateToHomeEvent.value = facebookUserInfo
            } else {
                facebookSignUpUseCase.execute(
                    facebookUserInfo, ::onFacebookSignUpComplete, ::onFacebookSignUpFail
                )
            }
        }

        // Tracked right after the consent step is started, not when it completes, so it fires
        // whatever the sign-up outcome.
        eventTracker.trackSignUpConfirmed()
    }

    fun trackScreen(activity: Activity) {
        // The fragment's simple class name, not the activity's, becomes the screen identifier.
        val className = SignUpConfirmDetailFragment::class.java.simpleName
        eventTracker.trackScreen(activity, FbSignupConfirmDetailScreen(className))
    }

    fun trackConsentDecline() {
        // Reports the checkbox state at the moment of the decline.
        eventTracker.trackConsentDecline(termsAccepted.value == true)
    }

    companion object {
        /**
         * Used only when logging consent load errors.
         */
        private const val TAG = "ConsentMessageError"

        /**
         * An exact digit count for both phoneValid and isFormValid.
         */
        private const val MAX_NUMBERS_LENGTH = 10
    }
}
