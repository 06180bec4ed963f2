/*
 * Shows the new-password and confirm-password form of the password reset flow and drives it
 * through ForgetPasswordViewModel. In onCreateView, the fragment gives that model the loading,
 * verifying and error holders of the activity-scoped AuthenticationViewModel, seeds the email from
 * the navigation arguments, then wires the text watchers and the LiveData observers. Typing posts
 * each field into the model, and the model's validation LiveData come back to set the field errors
 * and the Next button state. Pressing Next calls onResendCodeClicked, and when resendEvent fires
 * the fragment moves on, carrying the email and the new password.
 */
package com.lanlenia.android.authentication.ui.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ResetPasswordBinding
import app.resources3.ViewIds
import app.util.hideKeyboard
import app.util.viewBinding
import com.google.android.material.textfield.TextInputLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import ui.extensions.addOnTextChangedListener

class ResetPasswordFragment : ResetPasswordHiltFragment() {

    private val binding by viewBinding(ResetPasswordBinding::inflate)
    /**
     * Scoped to the hosting activity, so its loading and error LiveData outlive this fragment and
     * are shared with anything else that uses the activity's instance.
     */
    private val authViewModel by activityViewModels<AuthenticationViewModel>()
    val forgetPasswordViewModel by viewModels<ForgetPasswordViewModel>()
    private val args by navArgs<ResetPasswordFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Hands the activity model's loading and error holders to this fragment's model before any
        // observer is attached.
        forgetPasswordViewModel.run {
            loading = authViewModel.isLoading
            verifying = authViewModel.loadingLiveData
            errorState = authViewModel.errorResponse
            // Taken from the navigation arguments, so it is set again each time the view is
            // created.
            email.value = args.email
        }
        bindTextWatchers()
        // The observers use viewLifecycleOwner, so LiveData delivers only while the view is at
        // least started, which keeps the requireView() calls below valid.
        observeViewModel(forgetPasswordViewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // activity is null when the fragment is detached, and then nothing is tracked; otherwise
        // the screen is tracked on every resume.
        activity?.run { forgetPasswordViewModel.trackResetPasswordScreen(this) }
    }

    private fun observeViewModel(model: ForgetPasswordViewModel) = model.run {
        requestStartEvent.observe(viewLifecycleOwner) { hideKeyboard() }
        // The emitted email is ignored; navigation reads the email from args instead.
        resendEvent.observe(viewLifecycleOwner) { onNavigateRequested(it) }
        newPasswordTooShort.observe(viewLifecycleOwner) { observeNewPasswordError(it) }
        confirmPasswordTooShort.observe(viewLifecycleOwner) { observeConfirmPasswordError(it) }
        passwordsMatch.observe(viewLifecycleOwner) { observePasswordMatch(it) }
        resetButtonEnabled.observe(viewLifecycleOwner) { observeSubmitEnabled(it) }
    }

    private fun observeNewPasswordError(it: Boolean?) {
        // true means invalid. A blank value gets the empty-password message, and anything else,
        // such as "abc", gets the too-short message; false or null clears the error.
        if (it == true) when {
            forgetPasswordViewModel.newPassword.value.isNullOrBlank() -> {
                requireView()
                    .findViewById<TextInputLayout>(ViewIds.newPasswordTextInputLayout).error =
                    getString(R.string.error_password_empty)
            }
            else -> {
                requireView()
                    .findViewById<TextInputLayout>(ViewIds.newPasswordTextInputLayout).error =
                    getString(R.string.error_password_shorter_than_6)
            }
        }
        else {
            requireView().findViewById<TextInputLayout>(ViewIds.newPasswordTextInputLayout).error =
                null
        }
    }

    /**
     * Same rule as the new-password field. This field's error is also written by
     * observePasswordMatch, so whichever LiveData emits last decides which error is shown.
     */
    private fun observeConfirmPasswordError(it: Boolean?) {
        if (it == true) when {
            forgetPasswordViewModel.confirmPassword.value.isNullOrBlank() -> {
                requireView()
                    .findViewById<TextInputLayout>(ViewIds.confirmPasswordTextInputLayout).error =
                    getString(R.string.error_confirm_password)
            }
            else -> {
                requireView()
                    .findViewById<TextInputLayout>(ViewIds.confirmPasswordTextInputLayout).error =
                    getString(R.string.error_password_shorter_than_6)
            }
        }
        else {
            requireView().findViewById<TextInputLayout>(ViewIds.confirmPasswordTextInputLayout).error =
                null
        }
    }

    private fun observePasswordMatch(it: Boolean?) {
        // When hasBlankPassword() is true, the confirm error is cleared whatever the match value
        // is.
        if (forgetPasswordViewModel.hasBlankPassword()) {
            requireView().findViewById<TextInputLayout>(ViewIds.confirmPasswordTextInputLayout).error =
                null
        }
        else if (it == false) {
            val confirmPasswordTextInputLayout =
                requireView().findViewById<TextInputLayout>(ViewIds.confirmPasswordTextInputLayout)
            // Keep an already shown error instead of replacing it
            if (confirmPasswordTextInputLayout.error == null) {
                confirmPasswordTextInputLayout.error = getString(R.string.error_password_not_match)
            }
        }
        else requireView().findViewById<TextInputLayout>(ViewIds.confirmPasswordTextInputLayout).error =
            null
    }

    private fun onNavigateRequested(email: String?) = navigateToPinPassword()

    private fun bindTextWatchers() = binding.run {
        nextButton.setOnClickListener(::onSubmitClicked)
        // Each change posts the whole text into the model, which recomputes validation. postValue
        // applies the value later on the main thread.
        newPasswordEditText.addOnTextChangedListener { text, _, _, _ ->
            forgetPasswordViewModel.newPassword.postValue(text.toString())
        }
        confirmPasswordEditText.addOnTextChangedListener { text, _, _, _ ->
            forgetPasswordViewModel.confirmPassword.postValue(text.toString())
        }
    }

    /**
     * Next does not submit anything here; it calls the model's onResendCodeClicked, and navigation
     * waits for resendEvent.
     */
    private fun onSubmitClicked(v: View) = forgetPasswordViewModel.onResendCodeClicked()

    private fun observeSubmitEnabled(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
    }

    /**
     * A null new password is sent as an empty string, because the action takes a non-null String.
     */
    private fun navigateToPinPassword() {
        findNavController().navigate(
            ResetPasswordFragmentDirections.actionResetPasswordToPinPassword(
                args.email, forgetPasswordViewModel.newPassword.value ?: ""
            )
        )
    }

}
