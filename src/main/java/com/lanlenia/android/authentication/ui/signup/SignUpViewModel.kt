/*
 * Drives a multi-step sign-up form. Raw text inputs held in MutableLiveData feed MediatorLiveData
 * validation flags for the screens, while the action methods re-check the inputs directly before
 * acting. The contact step requests an email PIN, and the name step leads on to the password step.
 * The password step applies marketing consents through PamManager and builds a User, then either
 * passes it on through userReadyEvent when OTP is enabled or creates the account and registers the
 * device. Navigation is signalled through one-shot SingleLiveEvents, evenTracker records each
 * step, and fetchConsentDetails must run first for consents to be submitted.
 */
package com.lanlenia.android.authentication.ui.signup

import analytics.EventTracker
import analytics.PamManager
import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.util.ScopeProvider
import ai.pams.android.kotlin.consent.models.AllowConsentResult
import ai.pams.android.kotlin.consent.models.ConsentMessage
import ai.pams.android.kotlin.consent.models.ConsentMessageError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import app.rabbit.OtpEnabledChecker
import app.rabbit.RabbitRewardChecker
import app.resource.SingleLiveEvent
import app.screens.SignupContactInfoScreen
import app.screens.SignupNameScreen
import app.screens.SignupPasswordScreen
import app.auth.usecase.RequestEmailPin
import app.auth.usecase.UpdateUser
import userdevice.AddUserDeviceUseCase
import userdevice.FirebaseTokenReader
import app.ui5.isValidEmail
import app.ui5.isValidPhone
import viewmodel.BaseViewModel

/**
 * Collaborators are injected; account creation uses emailSignUpUseCase, while checkEmailUseCase
 * only requests the email PIN for the contact step.
 */
class SignUpViewModel constructor(
    private val checkEmailUseCase: RequestEmailPin,
    private val emailSignUpUseCase: UpdateUser,
    private val isRabbitEnableUseCase: RabbitRewardChecker,
    private val isEnableOtpVerificationFlowUseCase: OtpEnabledChecker,
    private val getFirebaseTokenUseCase: FirebaseTokenReader,
    private val addUserDeviceUseCase: AddUserDeviceUseCase,
    private val evenTracker: SignUpTracker,
    appsFlyerEventTracker: EventTracker,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {
    /**
     * Counts only when the RabbitRewardChecker flag is also on; then a successful sign-up fires
     * welcomeEvent instead of setting signUpInProgress.
     */
    var rabbitSignUp = false
    /**
     * Set to false on any failed request, and to true after an account is created outside the
     * reward case.
     */
    var signUpInProgress = MutableLiveData<Boolean>()
    /**
     * One-shot events, each telling the UI to react once; submitEvent fires on most submit-style
     * actions, in submitSignUp even when validation then fails.
     */
    val signInEvent = SingleLiveEvent<Unit>()
    val verificationEvent = SingleLiveEvent<Unit>()
    val passwordNextEvent = SingleLiveEvent<Unit>()
    val userReadyEvent = SingleLiveEvent<User>()
    val welcomeEvent = SingleLiveEvent<Unit>()
    val emailNextEvent = SingleLiveEvent<Unit>()
    val submitEvent = SingleLiveEvent<Unit>()

    /**
     * Flags derived in init from the inputs below; MediatorLiveData only listens to its sources
     * while it is observed, so these values update only while a screen observes them.
     */
    val emailMalformed = MediatorLiveData<Boolean>()
    val emailEmpty = MediatorLiveData<Boolean>()
    val emailValid = MediatorLiveData<Boolean>()
    val contactInfoValid = MediatorLiveData<Boolean>()
    val namesFilled = MediatorLiveData<Boolean>()
    val passwordsValid = MediatorLiveData<Boolean>()
    val phoneMalformed = MediatorLiveData<Boolean>()
    val phoneEmpty = MediatorLiveData<Boolean>()
    val phoneValid = MediatorLiveData<Boolean>()
    val firstNameEmpty = MediatorLiveData<Boolean>()
    val lastNameEmpty = MediatorLiveData<Boolean>()
    val passwordTooShort = MediatorLiveData<Boolean>()
    val confirmPasswordTooShort = MediatorLiveData<Boolean>()
    val passwordsMatch = MediatorLiveData<Boolean>()

    /**
     * Raw form inputs; phone may contain dashes, which are stripped wherever its length is checked
     * and before it goes into the User.
     */
    val email = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val offersOptIn = MutableLiveData(false)
    /**
     * Consent messages loaded by fetchConsentDetails; a null value marks an entry that failed to
     * load.
     */
    private val consentMessages = MutableLiveData<Map<String, ConsentMessage?>>()

    init {
        // A null email counts as not malformed, so an untouched field shows no error.
        emailMalformed.addSource(email) { emailMalformed.value = email.value != null && !email.value!!.isValidEmail() }
        emailEmpty.addSource(email) { emailEmpty.value = email.value.isNullOrBlank() }
        // Stays null rather than false until an email has been set.
        emailValid.addSource(email) { emailValid.value = email.value?.isValidEmail() }
        // Strips dashes before validating, so "081-234-5678" is checked as "0812345678".
        phoneMalformed.addSource(phone) { phoneMalformed.value = phone.value?.replace("-", "") != null && !phone.value?.replace("-", "")!!.isValidPhone() }
        phoneEmpty.addSource(phone) { phoneEmpty.value = phone.value?.replace("-", "").isNullOrBlank() }
        // Validates the phone with its dashes but counts length without them; "081-234-5678" gives
        // 10 characters for the length check.
        phoneValid.addSource(phone) { phoneValid.value = phone.value != null && phone.value?.isValidPhone()!! && phone.value?.replace("-", "")?.length == 10 }
        firstNameEmpty.addSource(firstName) { firstNameEmpty.value = firstName.value.isNullOrBlank() }
        lastNameEmpty.addSource(lastName) { lastNameEmpty.value = lastName.value.isNullOrBlank() }
        // Registered on both sources so a change to either field recomputes the combined result.
        contactInfoValid.addSource(email) { contactInfoValid.value = isContactValid() }
        contactInfoValid.addSource(phone) { contactInfoValid.value = isContactValid() }
        namesFilled.addSource(firstName) { namesFilled.value = areNamesFilled() }
        namesFilled.addSource(lastName) { namesFilled.value = areNamesFilled() }
        passwordsValid.addSource(password) { passwordsValid.value = arePasswordsValid() }
        passwordsValid.addSource(confirmPassword) { passwordsValid.value = arePasswordsValid() }
        // Elvis binds tighter than <, so a null password counts as length 0 and is too short;
        // "abc12" (5) is too short, "abc123" (6) is not.
        passwordTooShort.addSource(password) { passwordTooShort.value = password.value?.length ?: 0 < 6 }
        confirmPasswordTooShort.addSource(confirmPassword) { confirmPasswordTooShort.value = confirmPassword.value?.length ?: 0 < 6 }
        passwordsMatch.addSource(password) { passwordsMatch.value = arePasswordsMatching() }
        passwordsMatch.addSource(confirmPassword) { passwordsMatch.value = arePasswordsMatching() }
    }

    /**
     * Both the feature flag and the rabbitSignUp switch must be true.
     */
    private fun isRabbitRewardActive(): Boolean {
        return isRabbitEnableUseCase.isRabbitRewardEnabled && rabbitSignUp
    }

    /**
     * Two null values do not count as matching.
     */
    private fun arePasswordsMatching() = password.value != null && password.value == confirmPassword.value

    /**
     * Both email and phone must pass, and null counts as invalid. The phone needs exactly 10
     * characters once dashes are stripped.
     */
    private fun isContactValid() =
        email.value?.isValidEmail() ?: false && phone.value?.isValidPhone() ?: false && phone.value?.replace("-", "")?.length ?: 0 == 10

    /**
     * Example: "abc123" with "abc123" passes; "abc12" with "abc12" fails on length; "abc123" with
     * "abc124" fails on equality.
     */
    private fun arePasswordsValid(): Boolean {
        return password.value?.length ?: 0 >= 6 && !password.value.isNullOrBlank() && !confirmPassword.value.isNullOrBlank() && password.value == confirmPassword.value
    }

    private fun areNamesFilled() = !firstName.value.isNullOrBlank() && !lastName.value.isNullOrBlank()

    /**
     * tcIn sets both terms and privacy acceptance; the first User argument is always passed as
     * null.
     */
    private fun buildUser(
        firstName: String?,
        lastName: String?,
        email: String?,
        password: String?,
        phone: String?,
        optIn: Boolean,
        tcIn: Boolean,
        consentID: String?
    ): User {
        return User(
            null,
            firstName = firstName,
            lastName = lastName,
            password = password,
            email = email,
            phoneNumber = phone,
            offersOptIn = optIn,
            tocIn = tcIn,
            privacyPolicyIn = tcIn,
            consentId = consentID,

        )
    }

    /**
     * With no messages loaded, completion is invoked at once with nulls and isLoading is left
     * unchanged; otherwise isLoading is set true and completion runs from PamManager's submission
     * callback, so the caller must clear it.
     */
    private fun applyConsents(
        emailOptIn: Boolean,
        smsOptIn: Boolean,
        completion: (Map<String, AllowConsentResult>?, String?) -> Unit
    ) {
        consentMessages.value?.values?.toList()?.apply {
            forEach {
                // Consent ids are matched as literal strings; messages with any other id are
                // submitted unchanged.
                when (it?.id) {
                    // these consents are switched on or off as a whole
                    "1xWX9VskplQNJJZx62llpgDjkin",
                    "1xWSlcP5kvqpcxnTV1JHSfXYWP1" -> {
                        if (smsOptIn) it?.enablePermissions() else it?.disablePermissions()
                    }
                    // these consents get the opt-in applied to each permission
                    "1xWSa8E5XVQ1AXzwRHiHDq9uPFO",
                    "1xWWbHw9nowwwlvNVreljKCjPLq" -> {
                        it?.permissions?.forEach { permission ->
                            PamManager.run { permission.applyConsent(emailOptIn) }
                        }
                    }
                    else                            -> {}
                }
            }
            isLoading.value = true
            // Null entries from failed loads are dropped, so only loaded messages are submitted;
            // an empty list is still submitted.
            PamManager.submitConsents(filterNotNull()) { consentResult, consentID ->
                completion.invoke(consentResult, consentID)
            }
        } ?: let {
            completion.invoke(null, null)
        }
    }

    fun fetchConsentDetails() {
        PamManager.loadConsentDetails {
            // Errors are logged and kept as null entries, so the map keeps every key.
            consentMessages.value = it.mapValues { (_, value) ->
                when (value) {
                    is ConsentMessage -> value
                    is ConsentMessageError -> {
                        Log.e("ConsentMessageError", "${value.errorCode} ${value.errorMessage}")
                        null
                    }
                }
            }
        }
    }

    /**
     * Checks the raw inputs rather than the mediator flags; isContactValid requires a non-null
     * email, so the run block always executes once reached. trackCreateAccount fires as soon as
     * the request starts, whatever its result.
     */
    fun submitSignUp() {
        submitEvent.call()
        if (isContactValid()) {
            isLoading.value = true
            email.value?.run {
                checkEmailUseCase.execute(this,
                    successHandler = {
                        isLoading.value = false
                        verificationEvent.call()
                    },
                    failureHandler = { errorResponse ->
                        isLoading.value = false
                        this@SignUpViewModel.errorResponse.value = errorResponse
                        signUpInProgress.value = false
                    }
                )
            }
            evenTracker.trackCreateAccount()
        }
    }

    fun onCancelClicked() {
        submitEvent.call()
        emailNextEvent.call()
        evenTracker.trackSignUpFailed()
    }

    fun onSignInClicked() {
        submitEvent.call()
        signInEvent.call()
        evenTracker.trackSignUpCompleted()
    }

    /**
     * Proceeds only when both password fields are at least 6 characters, non-blank and equal; the
     * rest happens in the applyConsents callback, with smsOptIn always true and emailOptIn taken
     * from offersOptIn.
     */
    fun onSignUpPasswordNextClicked() {
        if (arePasswordsValid()) {
            applyConsents(offersOptIn.value ?: false, true) { _, consentId ->
                isLoading.value = false
                // The phone is stored without dashes or surrounding spaces; consentId is null when
                // no consent messages were loaded.
                val user = buildUser(
                    firstName.value,
                    lastName.value,
                    email.value,
                    password.value,
                    phone.value?.replace("-", "")?.trim(),
                    offersOptIn.value ?: false,
                    true,
                    consentId
                )
                submitEvent.call()
                // With OTP enabled no account is created here; the built User, password included,
                // goes to userReadyEvent for the verification step.
                if (isEnableOtpVerificationFlowUseCase.isOtpEnabled) {
                    userReadyEvent.value = user
                } else {
                    isLoading.value = true
                    emailSignUpUseCase.execute(user, successHandler = { user ->
                        if (user != null) {
                            // Runs in a coroutine started by execute; postValue is used below
                            // because it may be called from any thread.
                            execute {
                                // Device registration errors go to handleError and are stopped by
                                // catch, so the sign-up still completes after a failure here.
                                addUserDeviceUseCase(getFirebaseTokenUseCase.getToken()).catch { e -> handleError(e) }.collect()
                                if (user.customerId != null) {
                                    PamManager.logMemberRegistration(user.customerId)
                                }
                                isLoading.postValue(false)
                                if (isRabbitRewardActive()) {
                                    welcomeEvent.postValue(Unit)
                                } else {
                                    signUpInProgress.postValue(true)
                                }
                                evenTracker.trackSignUpWithUser(user)
                                evenTracker.trackUserSignUp(user)
                            }
                        }
                    },
                        failureHandler = { errorResponse ->
                            isLoading.value = false
                            this@SignUpViewModel.errorResponse.value = errorResponse
                            signUpInProgress.value = false
                        }
                    )
                }
                // Recorded on every valid password submit, in both branches, without waiting for
                // account creation.
                evenTracker.trackPasswordViewed()
            }
        }
    }

    /**
     * Name step; requires both names to be non-blank, and unlike submitSignUp it fires submitEvent
     * only when valid.
     */
    fun onWelcomeNextClicked() {
        if (areNamesFilled()) {
            submitEvent.call()
            passwordNextEvent.call()
            evenTracker.trackStep2Next()
        }
    }

    /**
     * Each screen event carries the simple class name of that step's fragment.
     */
    fun trackContactInfoScreen(activity: Activity) {
        evenTracker.trackScreen(activity, SignupContactInfoScreen(SignUpFragment::class.java.simpleName))
    }

    fun trackNameScreen(activity: Activity) {
        evenTracker.trackScreen(activity, SignupNameScreen(SignUpWelcomeFragment::class.java.simpleName))
    }

    fun trackPasswordScreen(activity: Activity) {
        evenTracker.trackScreen(activity, SignupPasswordScreen(SignUpPasswordFragment::class.java.simpleName))
    }

    /**
     * Blank counts as empty, so "   " in either field returns true.
     */
    fun hasEmptyPasswordFields() = password.value.isNullOrBlank() || confirmPassword.value.isNullOrBlank()

    /**
     * A null opt-in value is tracked as false.
     */
    fun trackMarketingOptIn() {
        evenTracker.trackMarketingOptIn(offersOptIn.value ?: false)
    }
}
