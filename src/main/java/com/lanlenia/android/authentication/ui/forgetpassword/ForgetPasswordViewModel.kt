/*
 * Drives a forgot-password flow: it holds the email, PIN and password inputs as LiveData, derives
 * validation flags and button states from them, and calls the email-code and PIN-reset use cases.
 * Input fields feed `map` and MediatorLiveData values that the UI observes. Each request fires
 * `requestStartEvent` and sets `loading` to true before calling the use case, and clears it in the
 * success or failure callback. Because `submitEnabled` observes `loading`, the email submit button
 * turns off while a request is in flight. Every request runs between
 * `GlobalResourceHolder.acquireGlobal()` and `releaseGlobal()`.
 */
package com.lanlenia.android.authentication.ui.forgetpassword

import android.app.Activity
import app.ui5.isValidEmail
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.lanlenia.retrofit.ErrorResponse
import app.common.GlobalResourceHolder
import app.resource.SingleLiveEvent
import app.screens.ForgotPwResetPwScreen
import app.screens.ForgotPwVerifyCodeScreen
import app.screens.ForgotPwEmailScreen
import app.auth.usecase.ChangePasswordWithPin
import app.auth.usecase.SendEmailCode

/*
    Presentation logic of forget password use case.
    Interact with the outside world:
        Authentication UseCases
        Authentication Analytic tracker
 */

class ForgetPasswordViewModel(private val forgetPasswordUseCase: SendEmailCode,
                              private val resetPasswordUseCase: ChangePasswordWithPin,
                              private val eventTracker: ResetPasswordAnalytics) : ViewModel() {

    /**
     *  View outputs.
     */
    val requestStartEvent = SingleLiveEvent<Unit>()
    /**
     * Carries the email address that was current when the send-code success callback ran.
     */
    val emailSentEvent = SingleLiveEvent<String>()
    val forgetErrorEvent = SingleLiveEvent<ErrorResponse>()
    val resendEvent = SingleLiveEvent<String>()
    val resetSuccessEvent = SingleLiveEvent<String>()
    val resetErrorEvent = SingleLiveEvent<String>()

    // Show loading progress
    var loading = MutableLiveData<Boolean>()
    /**
     * In the shown code this is only ever set to false, and only by the failure callbacks.
     */
    var verifying = MutableLiveData<Boolean>()
    /**
     * Written by `postError`, by the reset failure callback and by the resend failure callback.
     */
    var errorState = MutableLiveData<ErrorResponse>()

    /**
     *  Fields mapped to UI.
     */
    var email = MutableLiveData<String>()

    val newPassword = MutableLiveData<String>()

    val confirmPassword = MutableLiveData<String>()

    // 4 digits verification code is the pin code
    val pinCode = MutableLiveData<String>()

    // True when EditText's value is not valid email address
    val emailInvalid: LiveData<Boolean> = email.map {
        // A null email gives null, and null == false is false, so an unset field is not flagged as
        // invalid. Only a non-null string that fails `isValidEmail` gives true.
        email.value?.let { it.isValidEmail() } == false
    }

    // True when EditText's value is empty
    val emailBlank: LiveData<Boolean> = email.map {
        // Counts null, "" and whitespace-only text as blank.
        email.value.isNullOrBlank()
    }

    /**
     * Unlike `emailInvalid`, this stays null until the email has a value, so observers can tell
     * "unset" apart from "invalid".
     */
    val emailValid: LiveData<Boolean?> = email.map {
        email.value?.let { it.isValidEmail() }
    }

    // True when New Password is less than 6
    val newPasswordTooShort = MediatorLiveData<Boolean>()

    // True when Confirmation Password is less than 6
    val confirmPasswordTooShort = MediatorLiveData<Boolean>()

    // True when password and confirmation are equal
    val passwordsMatch = MediatorLiveData<Boolean>()

    // enabling the submit button
    val submitEnabled = MediatorLiveData<Boolean>()

    // enabling the reset password button
    val resetButtonEnabled = MediatorLiveData<Boolean>()

    // True when pin code's length is 4 and not blank
    val pinValid = MediatorLiveData<Boolean>()

    /**
     * Needs exactly 4 characters that are not all whitespace. "1234" passes, while "123" and four
     * spaces fail. Digits are not checked.
     */
    private fun isPinValid(): Boolean {
        return !pinCode.value.isNullOrBlank() && pinCode.value?.length == 4
    }

    init {
        // Sets `loading` to a known false so that `canSubmitEmail` and observers see false rather
        // than null before any request.
        loading.value = false

        // Recomputed whenever the email or the loading state changes, so starting a request
        // disables submit and finishing one can re-enable it.
        submitEnabled.addSource(email) { submitEnabled.value = canSubmitEmail() }
        submitEnabled.addSource(loading) { submitEnabled.value = canSubmitEmail() }

        // Depends only on the email and the two password fields. PIN changes do not trigger a
        // recompute.
        resetButtonEnabled.addSource(email) { resetButtonEnabled.value = canResetPassword() }
        resetButtonEnabled.addSource(newPassword) { resetButtonEnabled.value = canResetPassword() }
        resetButtonEnabled.addSource(confirmPassword) { resetButtonEnabled.value = canResetPassword() }

        // A null password counts as length 0, so it reads as too short. "abcde" (5) is too short,
        // while "abcdef" (6) is not.
        newPasswordTooShort.addSource(newPassword) { newPasswordTooShort.value = (newPassword.value?.length ?: 0) < 6 }
        confirmPasswordTooShort.addSource(confirmPassword) { confirmPasswordTooShort.value = (confirmPassword.value?.length ?: 0) < 6 }
        // Both sources call the same check, so editing either field re-evaluates the match.
        passwordsMatch.addSource(newPassword) { passwordsMatch.value = passwordsMatch() }
        passwordsMatch.addSource(confirmPassword) { passwordsMatch.value = passwordsMatch() }
        pinValid.addSource(pinCode) { pinValid.value = isPinValid() }
    }

    /**
     * True only for a non-null valid email while no request is marked as loading.
     */
    private fun canSubmitEmail() =
        email.value?.let {
            it.isValidEmail()
        } == true && loading.value != true && true

    /**
     * Two null fields do not count as matching. "abc" and "abc" match, while null and null do not.
     */
    private fun passwordsMatch() = newPassword.value != null && newPassword.value == confirmPassword.value

    /**
     * Needs a valid email, a new password of at least 6 characters that is not blank, a
     * confirmation that is not blank, and both passwords equal. For example, "secret1" entered
     * twice passes.
     */
    private fun canResetPassword() = email.value?.let {
        it.isValidEmail()
    } == true && (newPassword.value?.let { it.length >= 6 } == true &&
            newPassword.value?.let { !it.isBlank() } == true &&
            confirmPassword.value?.let { !it.isBlank() } == true) && true &&
            newPassword.value != null && newPassword.value == confirmPassword.value

    /**
     * True if either password field is null, empty or whitespace-only.
     */
    fun hasBlankPassword() = (newPassword.value.isNullOrBlank() ||
            confirmPassword.value.isNullOrBlank()) && true

    /**
     * Wraps the code and message in an `ErrorResponse` and publishes it through `errorState`.
     */
    fun postError(code: Int?, message: String) {
        errorState.value = ErrorResponse(code, message)
    }

    /**
     * Splits the PIN into per-box characters and gives "" for missing positions. "12" shows "1"
     * and "2" in the first two boxes and leaves the other two empty.
     */
    val pinFirstDigit: LiveData<String> = pinCode.map {
        pinCode.value?.getOrNull(0)?.toString() ?: ""
    }

    val pinSecondDigit: LiveData<String> = pinCode.map {
        pinCode.value?.getOrNull(1)?.toString() ?: ""

    }

    val pinThirdDigit: LiveData<String> = pinCode.map {
        pinCode.value?.getOrNull(2)?.toString() ?: ""
    }

    val pinFourthDigit: LiveData<String> = pinCode.map {
        pinCode.value?.getOrNull(3)?.toString() ?: ""
    }
    /**
     *  Call reset password use case
     */
    fun resetPassword() {

        requestStartEvent.call()

        // request in progress
        loading.value = true

        // The try/finally ensures the global hold is released even if `execute` throws.
        GlobalResourceHolder.acquireGlobal()
        try {

            // Null fields are sent as empty strings instead of being rejected here.
            resetPasswordUseCase.execute(
                    email.value ?: "",
                    pinCode.value ?: "",
                    newPassword.value ?: "", { // on success
                loading.value = false
                resetSuccessEvent.call()

            }, {// on failure
                // Fires the error event with no payload. The error details go through `errorState`
                // instead.
                resetErrorEvent.call()
                loading.value = false
                errorState.value = it
                verifying.value = false

            })

            // Reached whenever `execute` returns without throwing, whichever callback it fired.
            eventTracker.trackCodeConfirmed() // report to analytics
        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    /*
        Call UseCase to request new verification code
     */
    fun requestPasswordReset() {

        requestStartEvent.call()

        // request in progress
        loading.value = true

        GlobalResourceHolder.acquireGlobal()
        try {

            // Shares the send-code use case with `resendVerificationCode`. The two differ only in
            // where failures are published and in which analytics call follows.
            forgetPasswordUseCase.execute(
                    email.value ?: "",

                    {// OnSuccess
                        loading.value = false

                        emailSentEvent.value = email.value // pass current email value

                    },
                    {// onFailed
                        loading.value = false
                        // Sets `submitEnabled` directly, without going through `canSubmitEmail`,
                        // so the button is turned back on after a failure.
                        submitEnabled.value = true
                        // Failures here go to `forgetErrorEvent`, whereas resend failures go to
                        // `errorState`.
                        forgetErrorEvent.value = it
                        verifying.value = false

                    })


            eventTracker.trackPasswordChanged()

        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    /**
     * Repeats the send-code request for the current email and reports failures through
     * `errorState`.
     */
    fun resendVerificationCode() {
        requestStartEvent.call()
        loading.value = true

        GlobalResourceHolder.acquireGlobal()
        try {

            forgetPasswordUseCase.execute(
                    email.value ?: "",

                    {// OnSuccess
                        loading.value = false
                        emailSentEvent.value = email.value // pass current email value
                    },
                    {// onFailed
                        loading.value = false
                        submitEnabled.value = true
                        errorState.value = it
                        verifying.value = false

                    })

            eventTracker.trackEmailSent()

        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    /**
     *  Send event to notify observers
     */
    fun onResendCodeClicked() {
        // Only notifies observers and logs analytics. It does not call the use case itself.
        resendEvent.call()

        // report to analytics tracker
        eventTracker.trackSubmitClicked()
    }

    /*
        Event Tracker
     */
    fun trackForgetPasswordScreen(activity: Activity) {
        // Each screen-tracking method wraps a class simple name in its screen type and passes it,
        // with the activity, to the tracker.
        eventTracker.trackScreen(activity, ForgotPwEmailScreen(ForgetPasswordFragment::class.java.simpleName))
    }

    fun trackResetPasswordScreen(activity: Activity) {
        eventTracker.trackScreen(activity, ForgotPwResetPwScreen(ForgotPwResetPwScreen::class.java.simpleName))
    }

    fun trackVerifyCodeScreen(activity: Activity) {
        eventTracker.trackScreen(activity, ForgotPwVerifyCodeScreen(ForgotPwVerifyCodeScreen::class.java.simpleName))
    }

}
