/*
 * Runs the sign-in screen. It inflates a data-bound layout and gives the screen's view model the
 * loading and error state of the activity-scoped authentication view model. It then turns the view
 * model's LiveData events into form errors, sign-in button state and navigation. In onCreateView
 * the shared state is copied before setViewModel and observeViewModel, so both the binding and the
 * observers use the shared LiveData objects. A non-null user from the authentication view model
 * opens the confirm-detail screen with that user.
 */
package com.lanlenia.android.authentication.ui.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import com.lanlenia.android.authentication.entity.User
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentSignIn2Binding
import app.util.hideKeyboard
import views.enable

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity see the same instance.
     * Loading, errors, the new-user event and the sign-in success flag live here.
     */
    val authenticationViewModel: AuthenticationViewModel by activityViewModels()

    val signInViewModel: SignInViewModel by viewModels()
    /**
     * Set in onCreateView and read by every handler below. The observers are bound to
     * viewLifecycleOwner, so the handlers only run while the view exists.
     */
    lateinit var binding: FragmentSignIn2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSignIn2Binding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // Replaces the sign-in view model's loading and error holders with the shared ones
            // before the binding receives it. Remember-me is reset to false each time the view is
            // created.
            signInViewModel.apply {
                isLoading = authenticationViewModel.isLoading
                loading2 = authenticationViewModel.loadingLiveData
                errorResponse = authenticationViewModel.errorResponse
                onRememberMeChanged(false)
            }
            setViewModel(signInViewModel)
        }
        // Passes the constant "sign_in" token to the authentication view model on every view
        // creation.
        authenticationViewModel.setPendingToken(PENDING_TOKEN)
        observeViewModel(signInViewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // When the fragment is detached, activity is null and no screen view is tracked.
        activity?.let { signInViewModel.trackScreenView(it) }
    }

    private fun observeViewModel(viewModel: SignInViewModel) = with(viewModel) {
        resetEvent.observe(viewLifecycleOwner, ::handleHideKeyboard)
        emailInvalid.observe(viewLifecycleOwner, ::showEmailMalformedError)
        emailEmpty.observe(viewLifecycleOwner, ::showEmailEmptyError)
        emailValid.observe(viewLifecycleOwner, ::clearEmailError)
        passwordTooShort.observe(viewLifecycleOwner) {
            showPasswordError(viewModel, it)
        }
        // This event does not navigate; it only sets the shared signInSuccessEvent to true.
        registerEvent.observe(viewLifecycleOwner, ::markSignInAttempted)
        signUpEvent.observe(viewLifecycleOwner, ::handleSignUpNavigation)
        // Event names differ from their targets: guestEvent opens forget password, retryEvent the
        // loyalty link screen and skipEvent the loyalty register screen.
        guestEvent.observe(viewLifecycleOwner, ::handleForgetPasswordNavigation)
        retryEvent.observe(viewLifecycleOwner, ::handleHomeNavigation)

        skipEvent.observe(viewLifecycleOwner, ::handleOnboardingNavigation)
        isLoading.observe(viewLifecycleOwner, ::handleSignInButtonState)
        authenticationViewModel.newUserEvent.observe(viewLifecycleOwner, ::handleUserLoaded)
    }

    private fun handleHomeNavigation(unit: Unit?) = navigateToHome()

    private fun handleOnboardingNavigation(unit: Unit?) = navigateToOnboarding()

    private fun handleHideKeyboard(unit: Unit?) = hideKeyboard()

    /**
     * True (loading) disables the button; false or null enables it again through enable().
     */
    private fun handleSignInButtonState(it: Boolean?) {
        if (it == true) {
            binding.signInButton.isEnabled = false
        } else {
            binding.signInButton.enable()
        }
    }

    /**
     * The three email handlers act only on true. A false or null value leaves any shown error in
     * place, so clearing depends on emailValid emitting true.
     */
    private fun showEmailMalformedError(it: Boolean?) {
        if (it == true) {
            binding.emailLayout.error = getString(R.string.error_email_malformed)
        }
    }

    private fun showEmailEmptyError(it: Boolean?) {
        if (it == true) {
            binding.emailLayout.error = getString(R.string.error_email_empty)
        }
    }

    private fun clearEmailError(it: Boolean?) {
        if (it == true) {
            binding.emailLayout.error = null
        }
    }

    /**
     * On true, the message depends on the current password: null or blank gives the empty-password
     * message, while any other value, such as "abc", gives the shorter-than-6 message. False or
     * null clears the error.
     */
    private fun showPasswordError(viewModel: SignInViewModel, it: Boolean?) {
        if (it == true) {
            val password = viewModel.password.value
            if (password.isNullOrBlank()) {
                binding.passwordLayout.error = getString(R.string.error_password_empty)
            } else {
                binding.passwordLayout.error = getString(R.string.error_password_shorter_than_6)
            }
        } else {
            binding.passwordLayout.error = null
        }
    }

    private fun markSignInAttempted(unit: Unit?) {
        authenticationViewModel.signInSuccessEvent.value = true
    }

    private fun handleSignUpNavigation(unit: Unit?) = navigateToSignUp()

    private fun handleForgetPasswordNavigation(unit: Unit?) = navigateToForgetPassword()

    /**
     * A null user is ignored.
     */
    private fun handleUserLoaded(it: User?) {
        it?.let { navigateWithUser(it) }
    }

    private fun navigateWithUser(user: User) {
        val action = SignInFragmentDirections.actionToSignUpConfirmDetail(user)
        findNavController().navigate(action)
    }

    private fun navigateToForgetPassword() =
        findNavController().navigate(R.id.action_signInFragment_to_forgetPasswordFragment)

    /**
     * Named home, but goes to the loyalty link destination.
     */
    private fun navigateToHome() =
        findNavController().navigate(SignInFragmentDirections.actionToLoyaltyLink())

    private fun navigateToOnboarding() =
        findNavController().navigate(SignInFragmentDirections.actionToLoyaltyRegister())

    private fun navigateToSignUp() =
        findNavController().navigate(R.id.action_signInFragment_to_signUpFragment)

    companion object {
        private const val PENDING_TOKEN = "sign_in"
    }
}
