/*
 * Runs the sign-up screen by inflating a data-bound layout and connecting a SignUpViewModel to the
 * loading and error state of an AuthenticationViewModel. It then reacts to view-model events by
 * hiding the keyboard, setting field errors or navigating. Both view models are scoped to the host
 * activity, so other fragments of that activity share them and they outlive this fragment's view.
 * onCreateView has to finish its wiring before observeViewModel runs. onViewCreated then requests
 * consent details, and onResume records a screen view each time the screen comes back.
 */
package com.lanlenia.android.authentication.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import com.lanlenia.android.authentication.entity.User
import app.databinding.SignUpFragmentBinding
import app.fragment.ext.openUrl
import app.util.hideKeyboard
import app.res.getSavedLanguage
import text.spans.setAnnotatedText
import app.ui.MaskTextWatcher

class SignUpFragment : Hilt_SignUpFragment() {

    lateinit var binding: SignUpFragmentBinding

    /**
     * Passing requireActivity() as the owner returns the same instance that other fragments using
     * the activity scope receive.
     */
    val authenticationViewModel by viewModels<AuthenticationViewModel>(
        { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val signUpViewModel by viewModels<SignUpViewModel>(
        { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignUpFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // The shared LiveData fields are copied in before binding.setViewModel, so layout
        // expressions bind to the authentication state and not to the sign-up view model's own
        // values.
        signUpViewModel.apply {
            isLoading = authenticationViewModel.isLoading
            signUpInProgress = authenticationViewModel.loadingLiveData
            errorResponse = authenticationViewModel.errorResponse
            binding.setViewModel(this)
        }
        authenticationViewModel.run {
            // This runs on every view creation, so returning to this screen sets the "sign_up"
            // token again.
            setPendingToken("sign_up")
        }
        binding.run {
            // The phone errors below appear on passwordLayout, so this field holds the phone
            // number, and the watcher reformats typing into the given mask.
            passwordInput.addTextChangedListener(MaskTextWatcher("###-###-####"))
        }

        // The saved language goes into the query string as-is. The affiliated link uses "en" only
        // for an exact "en" match and "th" for anything else, including a null context.
        binding.termsCheckBox.setAnnotatedText(
            onPrivacy = {
                openUrl("https://ordering.example/privacy/?lang=${context?.getSavedLanguage()}")
            },
            onAffiliated = {
                val isEn = context?.getSavedLanguage() == "en"
                val path = if (isEn) "en" else "th"
                openUrl("https://holding.example/$path/affiliated-companies/")
            }
        )
        binding.errorText.setAnnotatedText(
            onTerms = {
                openUrl("https://ordering.example/terms?lang=${context?.getSavedLanguage()}")
            },
            onPrivacy = {
                openUrl("https://ordering.example/privacy/?lang=${context?.getSavedLanguage()}")
            })

        // The tracking call runs on every click, whether the box ends up checked or unchecked.
        binding.termsCheckBox.setOnClickListener { signUpViewModel.trackMarketingOptIn() }
        observeViewModel(signUpViewModel)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A detached fragment has no activity, so tracking is skipped instead of failing.
        activity?.let {
            signUpViewModel.trackContactInfoScreen(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signUpViewModel.fetchConsentDetails()
    }

    private fun observeViewModel(viewModel: SignUpViewModel) = with(viewModel) {
        // The observers are tied to viewLifecycleOwner, so they are removed with the view and
        // added again when it is recreated.
        submitEvent.observe(viewLifecycleOwner) { hideKeyboard() }
        signInEvent.observe(viewLifecycleOwner) { navigateToSignIn() }
        verificationEvent.observe(viewLifecycleOwner) { navigateToSignUpWelcome() }

        emailNextEvent.observe(viewLifecycleOwner) {
            // The shared sign-in success flag is reset to false whenever email entry moves
            // forward.
            authenticationViewModel.signInSuccessEvent.value = false
        }
        // Each error observer acts only on true, so false or null leaves the message in place; an
        // error is cleared only when the matching valid LiveData emits true.
        emailMalformed.observe(viewLifecycleOwner) { if (it == true) { binding.emailLayout.error = getString(R.string.error_email_malformed) } }
        emailEmpty.observe(viewLifecycleOwner) { if (it == true) { binding.emailLayout.error = getString(R.string.error_email_empty) } }
        emailValid.observe(viewLifecycleOwner) { if (it == true) { binding.emailLayout.error = null } }
        phoneMalformed.observe(viewLifecycleOwner) { if (it == true) { binding.passwordLayout.error = getString(R.string.error_phone_malformed) } }
        phoneEmpty.observe(viewLifecycleOwner) { if (it == true) { binding.passwordLayout.error = getString(R.string.error_phone_no_empty) } }
        phoneValid.observe(viewLifecycleOwner) { if (it == true) { binding.passwordLayout.error = null } }

        // Null users are ignored; each non-null emission opens the confirm-detail screen with that
        // user.
        authenticationViewModel.newUserEvent.observe(viewLifecycleOwner) { user ->
            user?.run {
                navigateToConfirmDetail(this)
            }
        }
    }

    private fun navigateToConfirmDetail(user: User) {
        val action =
            SignUpFragmentDirections.actionToSignUpConfirmDetailFragment(user)
        findNavController().navigate(action)
    }

    private fun navigateToSignIn() {
        // These routes carry no arguments, so they navigate by raw action id instead of through
        // generated directions.
        findNavController().navigate(R.id.action_signUpFragment_to_signInFragment)
    }

    private fun navigateToSignUpWelcome() {
        findNavController().navigate(R.id.action_signUpFragment_to_signUpWelcomeFragment)
    }
}
