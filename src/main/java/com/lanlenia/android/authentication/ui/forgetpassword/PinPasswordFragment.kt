/*
 * Drives the PIN-entry step of a password reset. It binds the forget-password view model and fills
 * it with the email and new password from the navigation arguments. It also gives it the loading,
 * verifying and error state of the authentication view model. Events from the view model then
 * steer the screen: a request start hides the keyboard, success shows a snackbar and closes the
 * activity with RESULT_OK, and an error goes back. Tapping anywhere on the root layout focuses a
 * hidden PIN input and raises the keyboard.
 */
package com.lanlenia.android.authentication.ui.forgetpassword

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentPinPasswordBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.ui5.loadFont
import app.util.hideKeyboard
import app.ui4.showKeyboard
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.showSnackbar

@AndroidEntryPoint
class PinPasswordFragment : PinPasswordHiltFragment() {

    val authViewModel: AuthenticationViewModel by viewModels()
    val forgetPasswordViewModel: ForgetPasswordViewModel by viewModels()
    lateinit var binding: FragmentPinPasswordBinding

    private val args: PinPasswordFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model fields are assigned inside setViewModel, so the layout's expressions read
        // the authentication view model's LiveData for loading, verifying and errors.
        binding = FragmentPinPasswordBinding.inflate(inflater, container, false).apply {
            // Without a lifecycle owner, data binding does not observe LiveData, so the layout
            // would not update as state changes.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(forgetPasswordViewModel.apply {
                loading = authViewModel.isLoading
                verifying = authViewModel.loadingLiveData
                errorState = authViewModel.errorResponse
                email.value = args.email
                newPassword.value = args.newPassword
            })
        }
        // The view model outlives the view, so any PIN left from an earlier view is cleared
        // whenever the view is created again.
        forgetPasswordViewModel.pinCode.value = ""
        observeViewModel(forgetPasswordViewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            forgetPasswordViewModel.trackVerifyCodeScreen(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootLayout.setOnClickListener { focusPinFieldAndShowKeyboard() }
    }

    private fun showEmailSentAndClose() {
        context?.let { context ->
            view?.showSnackbar(
                context.getString(R.string.alert_forgot_password_email_send),
                context.getString(R.string.button_snackbar_api_error_dismiss),
                typeface = context.loadFont(R.font.helvethaica_reg_55),
                actionTextColor = R.color.snackbar_action_text_color,
                actionTypeface = context.loadFont(R.font.helvethaica_bd_75),
                duration = 7000,
                onAction = { it.dismiss() }
            )
        }
        // The result is set before finishing, so the calling screen receives RESULT_OK when this
        // activity closes.
        setFragmentResult(Activity.RESULT_OK)
        finishActivity()
    }

    private fun observeViewModel(viewModel: ForgetPasswordViewModel) {
        viewModel.requestStartEvent.observe(viewLifecycleOwner) { hideKeyboard() }
        viewModel.resetSuccessEvent.observe(viewLifecycleOwner) { showEmailSentAndClose() }
        // An error leaves this screen by going back, instead of keeping the user on the PIN entry.
        viewModel.resetErrorEvent.observe(viewLifecycleOwner) { activity?.onBackPressed() }
    }

    private fun focusPinFieldAndShowKeyboard() {
        binding.hiddenPinInput.run {
            // Let the hidden input take focus once, then stop it from taking focus on touch.
            isFocusableInTouchMode = true
            requestFocus()
            // Focus moves to the input and the keyboard is shown for it.
            showKeyboard()
            isFocusableInTouchMode = false
        }
    }
}
