/*
 * Collects the sign-up password and its confirmation, then sends the user on to the next sign-up
 * screen. onCreateView inflates the binding and copies the loading, error and eligibility sources
 * from AuthenticationViewModel into SignUpViewModel. It then registers observers that enable or
 * disable submit and set field errors. The same observers move on to OTP verification when
 * userReadyEvent fires, or to the reward screen when welcomeEvent fires. Both view models are
 * scoped to the host activity, so this screen shares their state with the other sign-up screens
 * there.
 */
package com.lanlenia.android.authentication.ui.signup

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import com.lanlenia.android.authentication.entity.User
import app.databinding.FragmentSignUpPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import views.enable

@AndroidEntryPoint
class SignUpPasswordFragment : Hilt_SignUpPasswordFragment() {
    /**
     * The owner lambda returns the activity, so this fragment gets the instance every fragment in
     * that activity gets when it asks the same way.
     */
    val authenticationViewModel: AuthenticationViewModel by viewModels(
        { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val signUpViewModel: SignUpViewModel by viewModels(
        { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Assigned only in onCreateView, and the observers read it, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSignUpPasswordBinding

    override fun  onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpPasswordBinding.inflate(inflater, container, false).apply {
            // The view lifecycle lets layout LiveData bindings update while the view exists and
            // stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // These fields are reassigned each time the view is created, and before the binding
            // receives the view model, so the layout always reads the current
            // AuthenticationViewModel sources.
            setViewModel(signUpViewModel.apply {
                isLoading = authenticationViewModel.isLoading
                signUpInProgress = authenticationViewModel.loadingLiveData
                errorResponse = authenticationViewModel.errorResponse
                rabbitSignUp = authenticationViewModel.isRabbitEligible()
            })
            // Both fields mask typed characters, and this is set in code instead of coming from
            // the layout.
            confirmPasswordEditText.transformationMethod = PasswordTransformationMethod()
            passwordEditText.transformationMethod = PasswordTransformationMethod()
        }
        
        // Must follow the binding assignment because every observer reads binding.
        observeViewModel(signUpViewModel)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a later screen; it is skipped while the
        // fragment has no activity.
        activity?.let { signUpViewModel.trackPasswordScreen(it) }
    }

    private fun observeViewModel(signUpViewModel: SignUpViewModel) {
        signUpViewModel.passwordsValid.observe(viewLifecycleOwner) {
            // A null value counts as invalid and leaves submit disabled.
            if (it == true) {
                binding.submitButton.enable()
            } else {
                binding.submitButton.isEnabled = false
            }
        }
        signUpViewModel.userReadyEvent.observe(viewLifecycleOwner) { user ->
            navigateWithUser(user)
        }
        signUpViewModel.welcomeEvent.observe(viewLifecycleOwner) {
            navigateToNextStep()
        }
        signUpViewModel.passwordTooShort.observe(viewLifecycleOwner) { showPasswordErrors ->
            if (showPasswordErrors == true) {
                // A blank password gets the empty message, and anything else (for example "abc")
                // gets the too-short message.
                if (signUpViewModel.password.value.isNullOrBlank()) {
                    // The !! throws if the view is gone, but observers tied to viewLifecycleOwner
                    // only run while the view exists.
                    view?.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!.error =
                        getString(R.string.error_password_empty)
                } else {
                    view?.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!.error =
                        getString(R.string.error_password_shorter_than_6)
                }
            } else {
                view?.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!.error =
                    null
            }
        }

        signUpViewModel.confirmPasswordTooShort.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                // The message is chosen from the confirmation field's value, by the same rule as the
                // password error above.
                if (binding.confirmPasswordEditText.text.isNullOrBlank()) {
                    view?.findViewById<TextInputLayout>(R.id.confirmPasswordTextInputLayout)!!.error =
                        getString(R.string.error_password_empty)
                } else {
                    view?.findViewById<TextInputLayout>(R.id.confirmPasswordTextInputLayout)!!.error =
                        getString(R.string.error_password_shorter_than_6)
                }
            } else {
                view?.findViewById<TextInputLayout>(R.id.confirmPasswordTextInputLayout)!!.error =
                    null
            }
        }
        // Each emission can overwrite the error that confirmPasswordTooShort set on the same
        // layout, so the final message depends on which observer ran last.
        signUpViewModel.passwordsMatch.observe(viewLifecycleOwner) { show ->
            if (signUpViewModel.hasEmptyPasswordFields()) {
                // While hasEmptyPasswordFields() reports true, any confirmation error is cleared,
                // including a too-short error.
                view?.findViewById<TextInputLayout>(R.id.confirmPasswordTextInputLayout)!!.error =
                    null
            } else {
                // Only an explicit false counts as a mismatch; null falls to the else branch and
                // clears the error.
                if (show == false) {
                    // An error already shown on the field takes precedence over the mismatch message
                    if (view?.findViewById<TextInputLayout>(R.id.confirmPasswordTextInputLayout)!!.error == null) {
                        view?.findViewById<TextInputLayout>(R.id.confirmPasswordTextInputLayout)!!.error =
                            getString(R.string.error_password_not_match)
                    }
                } else {
                    // A match clears the field even if it currently shows a too-short error.
                    view?.findViewById<TextInputLayout>(R.id.confirmPasswordTextInputLayout)!!.error =
                        null
                }
            }
        }
    }

    private fun navigateWithUser(user: User) {
        // Passes the user from userReadyEvent and marks the flow as not coming from Facebook
        // sign-in.
        val action = SignUpPasswordFragmentDirections.actionToOtpVerificationFragment(
            isFromFacebookSignIn = false,
            user = user
        )
        findNavController().navigate(action)
    }

    private fun navigateToNextStep() {
        // Reached from welcomeEvent and asks the reward screen to show its welcome.
        val action = SignUpPasswordFragmentDirections.actionToRabbitRewardCoMemberFragment(
            shouldDisplayWelcome = true
        )
        findNavController().navigate(action)
    }
}
