/*
 * Shows a sign-up form prefilled from the navigation argument's Facebook user info and reacts to
 * the outcome of its submission. onCreateView builds the binding and hands the layout a
 * fragment-scoped view model that is wired to the activity-scoped authentication view model's
 * loading, submitting and error state. observeViewModel then maps each validation LiveData to an
 * error on one input layout. It also maps navigation events to destinations and the consent result
 * to finishing the activity. Consent messages load when the view is created and again on each tap
 * of the opt-in checkbox.
 */
package com.lanlenia.android.authentication.ui.confirmdetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.SignUpConfirmDetailBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.openUrl
import app.fragment.ext.setFragmentResult
import app.res.LocaleUtils
import app.ui.MaskTextWatcher
import app.util.hideKeyboard
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import com.lanlenia.android.authentication.entity.User
import dagger.hilt.android.AndroidEntryPoint
import text.spans.setAnnotatedText

@AndroidEntryPoint
class SignUpConfirmDetailFragment : SignUpConfirmDetailHiltFragment() {

    /**
     * Supplies facebookUserInfo, which is read inside onCreateView, so the fragment must be
     * reached with these arguments.
     */
    val args: SignUpConfirmDetailFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so its loading and error state is the same instance other fragments
     * in that activity see.
     */
    val authViewModel: AuthenticationViewModel by activityViewModels()
    val viewModel: SignUpConfirmDetailViewModel by viewModels()

    /**
     * Assigned in onCreateView; every error handler below reads it, and they only run while the
     * view lifecycle is active.
     */
    lateinit var binding: SignUpConfirmDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SignUpConfirmDetailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The view model is filled in before it reaches the layout, so the first binding pass
            // already sees the shared state and the prefilled values.
            setViewModel(this@SignUpConfirmDetailFragment.viewModel.apply {
                isLoading = authViewModel.isLoading
                isSubmitting = authViewModel.loadingLiveData
                errorResponse = authViewModel.errorResponse
                otpVerificationRequired = authViewModel.isRabbitEligible()
                facebookUserInfo = args.facebookUserInfo
                // These writes overwrite the form fields with the argument values each time the
                // view is created.
                firstName.value = args.facebookUserInfo.firstName
                lastName.value = args.facebookUserInfo.lastName
                email.value = args.facebookUserInfo.email
                phone.value = args.facebookUserInfo.phoneNumber
            })
            // The fourth field's layout is the one that receives the phone errors below; the mask
            // groups its input as three, three and four characters.
            fourthInputEditText.addTextChangedListener(MaskTextWatcher("###-###-####"))
            termsCheckBox.setOnClickListener(this@SignUpConfirmDetailFragment::onOptInClicked)

            // Links in the opt-in text: privacy policy and affiliated companies
            termsCheckBox.setAnnotatedText(
                onPrivacy = {
                    val lang = context?.let { LocaleUtils.getSavedLanguageWithDefault(it) }
                    openUrl("https://ordering.example/privacy/?lang=$lang")
                },
                onAffiliated = {
                    val lang = context?.let { LocaleUtils.getSavedLanguageWithDefault(it) }
                    val url = when (lang) {
                        "en" -> {
                            "https://www.group.example/en/affiliated-companies/"
                        }
                        else -> {
                            "https://www.group.example/th/affiliated-companies/"
                        }
                    }
                    openUrl(url)
                }
            )

            // Links in the terms text: terms and conditions and privacy policy
            errorTextView.setAnnotatedText(
                onTerms = {
                    val lang = context?.let { LocaleUtils.getSavedLanguageWithDefault(it) }
                    openUrl("https://ordering.example/terms?lang=$lang")
                },
                onPrivacy = {
                    val lang = context?.let { LocaleUtils.getSavedLanguageWithDefault(it) }
                    openUrl("https://ordering.example/privacy/?lang=$lang")
                }
            )
        }
        // Called after binding is assigned, because the handlers dereference it; observers tied to
        // viewLifecycleOwner are dropped with the view and added again on the next onCreateView.
        observeViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracking is skipped while the fragment is detached from an activity.
        activity?.let {
            viewModel.trackScreen(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a rebuilt view loads the consent messages again.
        viewModel.loadConsentMessages()
    }

    /**
     * firstInputLayout holds email errors, secondInputLayout the first name, thirdInputLayout the
     * last name and fourthInputLayout the phone. A Unit from navigateToOtpEvent goes to
     * navigateWithoutUser, and a User from navigateToHomeEvent goes to navigateWithUser.
     */
    private fun observeViewModel(viewModel: SignUpConfirmDetailViewModel) {
        with(viewModel) {
            signUpEvent.observe(viewLifecycleOwner, ::hideKeyboard)
            navigateToOtpEvent.observe(viewLifecycleOwner, ::onNavigateRequested)
            navigateToHomeEvent.observe(viewLifecycleOwner, ::onUserLoaded)
            firstNameEmpty.observe(viewLifecycleOwner, ::showFirstNameError)
            lastNameEmpty.observe(viewLifecycleOwner, ::showLastNameError)
            emailInvalid.observe(viewLifecycleOwner, ::showEmailMalformed)
            emailEmpty.observe(viewLifecycleOwner, ::showEmailEmpty)
            emailValid.observe(viewLifecycleOwner, ::clearEmailError)
            phoneInvalid.observe(viewLifecycleOwner, ::showPhoneMalformed)
            phoneEmpty.observe(viewLifecycleOwner, ::showPhoneEmpty)
            phoneValid.observe(viewLifecycleOwner, ::clearPhoneError)
            consentDialogShown.observe(viewLifecycleOwner, ::finishWithResult)
        }
    }

    /**
     * Email and phone errors are set only by their true emissions and cleared only through the
     * separate valid LiveData. A false or null emission leaves the previous message in place.
     */
    private fun clearEmailError(valid: Boolean?) {
        if (valid == true) {
            binding.firstInputLayout.also {
                it.error = null
            }
        }
    }

    private fun showPhoneMalformed(wrong: Boolean?) {
        if (wrong == true) {
            binding.fourthInputLayout.also {
                it.error = getString(R.string.error_phone_malformed)
            }
        }
    }

    private fun showPhoneEmpty(empty: Boolean?) {
        if (empty == true) {
            binding.fourthInputLayout.also {
                it.error = getString(R.string.error_phone_no_empty)
            }
        }
    }

    private fun clearPhoneError(valid: Boolean?) {
        if (valid == true) {
            binding.fourthInputLayout.also {
                it.error = null
            }
        }
    }

    /**
     * Acts only on true. The OK result is set first and then the hosting activity is finished.
     */
    private fun finishWithResult(result: Boolean?) {
        if (result == true) {
            setFragmentResult(Activity.RESULT_OK)
            finishActivity()
        }
    }

    /**
     * The zero-argument call resolves to the imported extension, because this member needs a Unit
     * argument.
     */
    private fun hideKeyboard(unit: Unit) {
        hideKeyboard()
    }

    private fun onNavigateRequested(unit: Unit) {
        navigateWithoutUser()
    }

    private fun onUserLoaded(user: User) {
        navigateWithUser(user)
    }

    /**
     * Unlike the email and phone handlers, a false or null emission clears the error here, so one
     * LiveData both sets and clears the first-name message.
     */
    private fun showFirstNameError(isMalformed: Boolean?) {
        if (isMalformed == true) {
            binding.secondInputLayout.also {
                it.error = getString(R.string.error_first_name_empty)
            }
        } else {
            binding.secondInputLayout.also {
                it.error = null
            }
        }
    }

    /**
     * Same pattern as the first name: true shows the message, and anything else clears it.
     */
    private fun showLastNameError(isMalformed: Boolean?) {
        if (isMalformed == true) {
            binding.thirdInputLayout.also {
                it.error = getString(R.string.error_last_name_empty)
            }
        } else {
            binding.thirdInputLayout.also {
                it.error = null
            }
        }
    }

    private fun showEmailMalformed(wrong: Boolean?) {
        if (wrong == true) {
            binding.firstInputLayout.also {
                it.error = getString(R.string.error_email_malformed)
            }
        }
    }

    private fun showEmailEmpty(empty: Boolean?) {
        if (empty == true) {
            binding.firstInputLayout.also {
                it.error = getString(R.string.error_email_empty)
            }
        }
    }

    /**
     * Passes true and the user to the OTP verification destination.
     */
    private fun navigateWithUser(user: User) {
        val action = SignUpConfirmDetailDirections.toOtpVerificationFragment(true, user)
        findNavController().navigate(action)
    }

    private fun navigateWithoutUser() {
        // Passes only true, with no user.
        val action = SignUpConfirmDetailDirections.toRabbitRewardCoMemberFragment(true)
        findNavController().navigate(action)
    }

    /**
     * Each tap reloads the consent messages; the checked state is not read here.
     */
    private fun onOptInClicked(view: View) {
        viewModel.loadConsentMessages()
    }
}
