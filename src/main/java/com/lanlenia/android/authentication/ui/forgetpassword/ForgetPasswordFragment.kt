/*
 * Runs the forgot-password screen. It inflates the binding and gives the fragment-scoped
 * ForgetPasswordViewModel the loading, verifying and error LiveData of the activity-scoped
 * AuthenticationViewModel, then observes the view model's events. Validation flags set or clear
 * the error on the email field. A request-start event hides the keyboard, and an email-sent event
 * shows a snackbar and navigates to reset password with that email. Error responses go back to the
 * view model with a fixed message, and the screen is tracked on every resume.
 */
package com.lanlenia.android.authentication.ui.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.SignUpForgetPasswordBinding
import app.util.hideKeyboard
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import com.lanlenia.retrofit.ErrorResponse
import ui.extensions.showSnackbar

class ForgetPasswordFragment : ForgetPasswordHiltFragment() {

    lateinit var binding: SignUpForgetPasswordBinding
    val authenticationViewModel by activityViewModels<AuthenticationViewModel>()
    val forgetPasswordViewModel by viewModels<ForgetPasswordViewModel>()

    /**
     * The server's own message is dropped: every error is re-posted with its status code and the
     * email-not-exist text.
     */
    private fun handleErrorResponse(viewmodel : ForgetPasswordViewModel, response: ErrorResponse) {
        val status = response.code
        val message = getString(R.string.error_email_not_exist)
        viewmodel.postError(status, message)
    }

    /**
     * A null or false value leaves the current error in place, so this and the empty-email handler
     * only set errors; only emailValid clears them.
     */
    private fun showMalformedEmailError(shouldShow: Boolean?) {
        if (shouldShow == true) {
            binding.emailLayout.error = getString(R.string.error_email_malformed)
        }
    }

    private fun showEmptyEmailError(shouldShow: Boolean?) {
        if (shouldShow == true) {
            binding.emailLayout.error = getString(R.string.error_email_empty)
        }
    }

    private fun clearEmailError(shouldShow: Boolean?) {
        if (shouldShow == true) {
            binding.emailLayout.error = null
        }
    }

    /**
     * The snackbar appears only while context and view are present, but navigation runs either way
     * and passes the email to reset password; the snackbar lasts 7000 ms.
     */
    private fun showEmailSentAndNavigate(email : String) {
        context?.let { ctx ->
            view?.let { v ->
                v.showSnackbar(text = ctx.getString(R.string.alert_forgot_password_email_send),
                    typeface = ResourcesCompat.getFont(ctx,R.font.helvethaica_reg_55),
                    actionText = ctx.getString(R.string.button_snackbar_api_error_dismiss),
                    actionTypeface = ResourcesCompat.getFont(ctx, R.font.helvethaica_bd_75),
                    duration = 7000,
                    actionTextColor = R.color.snackbar_action_text_color,
                    onAction = { it.dismiss() })
            }
        }
        findNavController().navigate(ForgetPasswordFragmentDirections.actionForgetPasswordToResetPassword(email))
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * added again on the next onCreateView.
     */
    private fun observeViewModel(fpviewModel: ForgetPasswordViewModel) {
        fpviewModel.apply {
            requestStartEvent.observe(viewLifecycleOwner, ::onSuccessEvent)
            emailSentEvent.observe(viewLifecycleOwner, ::onEmailSent)
            forgetErrorEvent.observe(viewLifecycleOwner) { errorResponse -> handleErrorResponse(fpviewModel,errorResponse) }
            emailInvalid.observe(viewLifecycleOwner, ::showMalformedEmailError)
            emailBlank.observe(viewLifecycleOwner, ::showEmptyEmailError)
            emailValid.observe(viewLifecycleOwner, ::clearEmailError)
        }
    }

    private fun onSuccessEvent(unit: Unit) {

        hideKeyboard()
    }

    private fun onEmailSent(email: String){
        showEmailSentAndNavigate(email)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SignUpForgetPasswordBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        // The also block assigns the shared LiveData before the binding receives the view model,
        // so layout expressions see the activity's loading and error state from the start.
        binding.setViewModel(forgetPasswordViewModel.also {
            it.loading = authenticationViewModel.isLoading
            it.verifying = authenticationViewModel.loadingLiveData
            it.errorState = authenticationViewModel.errorResponse
        })
        observeViewModel(forgetPasswordViewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // When the fragment is detached, activity is null and tracking is skipped.
        activity?.let { activity ->
            forgetPasswordViewModel.trackForgetPasswordScreen(activity)
        }
    }

}
