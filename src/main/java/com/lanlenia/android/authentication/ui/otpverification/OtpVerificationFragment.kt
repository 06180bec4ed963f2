/*
 * Runs the OTP entry screen. onCreateView registers observers, inflates the binding and seeds the
 * fragment-scoped view model with the argument user, the activity's loading LiveData, token
 * eligibility and the sign-up-required flag. In the authentication flow, seeding the user sends an
 * OTP. A send response, or an account-deletion response, swaps in the OTP group and starts a
 * 60-second countdown. Submitting verifies the pin by flow. The verified event then finishes with
 * a result, creates an account, or logs out. Account creation leads on to loyalty handling.
 */
package com.lanlenia.android.authentication.ui.otpverification

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanlenia.android.authentication.AuthenticationViewModel
import com.lanlenia.android.authentication.entity.CreateOtpRequest
import com.lanlenia.android.authentication.entity.CreateOtpResponse
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.model.AccountDeletion
import com.lanlenia.android.loyaltymember.LoyaltyLinkActivity
import com.lanlenia.android.loyaltymember.LoyaltyRegisterActivity
import com.lanlenia.retrofit.ErrorResponse
import app.databinding.OtpVerificationBinding
import app.ui4.showFragmentMessage
import app.ui4.showKeyboard
import app.ui4.slideInUpTransition
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.util.hideKeyboard
import keys.ExtraKeys
import ui.extensions.setVisible
import java.util.concurrent.TimeUnit

class OtpVerificationFragment : OtpVerificationHiltFragment() {

    /**
     * Shared with the hosting activity, so its loading state and flags come from the activity.
     * viewModel below belongs to this fragment alone.
     */
    val authenticationViewModel: AuthenticationViewModel by activityViewModels()
    val viewModel: OtpVerificationViewModel by viewModels()
    val navArgs: OtpVerificationFragmentArgs by navArgs()

    /**
     * Nullable so a new countdown can cancel the running one and onDestroyView can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    lateinit var binding: OtpVerificationBinding

    /**
     * Called before binding is assigned. LiveData delivers nothing until the view lifecycle is
     * started, and by then binding exists.
     */
    private fun observeViewModel() {
        viewModel.run {
            getUser().observe(viewLifecycleOwner) {
                onUserChanged(it)
            }
            getOtpRequestEvent().observe(viewLifecycleOwner) {
                onCloseRequested()
            }
            getBackEvent().observe(viewLifecycleOwner) {
                onNavigateBack()
            }
            getOtpVerifiedEvent().observe(viewLifecycleOwner) { otpVerified ->
                handleVerifyResult(otpVerified)
            }
            getAccountCreatedEvent().observe(viewLifecycleOwner) {
                handleLoyaltyNavigation(it)
            }
            errorResponse.observe(viewLifecycleOwner) { errorResponse ->
                this@OtpVerificationFragment.showError(errorResponse)
            }
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                showProgress(isLoading)
            }
            getCreateOtpResponse().observe(viewLifecycleOwner) {
                onOtpSent(it)
            }
            getAccountDeletionLiveData().observe(viewLifecycleOwner){
                    onAccountDeletionSent(it)
            }
        }
    }

    /**
     * Checked in order. A set sign-up flag finishes the activity with the raw outcome, even on
     * failure. Otherwise a failed code does nothing, and a success branches on the flow.
     */
    private fun OtpVerificationViewModel.handleVerifyResult(otpVerified: Boolean) {
        when {
            isFlagSet() -> setResultAndFinish(otpVerified)
            // A failed code keeps the screen open for another attempt.
            !otpVerified -> Unit
            else -> when (navArgs.otpVerificationFlow) {
                OtpVerificationFlow.FROM_AUTHENTICATION -> {
                    // Without a user no account can be created, so the activity finishes as
                    // cancelled instead.
                    getUser().value?.let { user ->
                        createAccount(
                            user = user,
                            signWithUser = navArgs.isFromFacebookSignIn
                        )
                    } ?: setResultAndFinish(false)
                }
                OtpVerificationFlow.FROM_ACCOUNT -> {
                    // In the account flow, a verified code logs the user out, then returns
                    // RESULT_OK before the activity closes.
                    logOut()
                    setFragmentResult(RESULT_OK)
                    finishActivity()
                }

            }
        }
    }

    /**
     * Finishes with success when loyalty already exists and opens loyalty linking when a token
     * exists. Otherwise it opens loyalty registration. The event value is not read.
     */
    private fun OtpVerificationViewModel.handleLoyaltyNavigation(createdEvent: Boolean) {

        when {
            hasPzLoyalty() -> setResultAndFinish(true)
            hasT2pPzToken() -> openLoyaltyLink()
            else -> {
                 openLoyaltyRegister()
            }
        }
    }

    private fun showError(errorResponse: ErrorResponse?) {
        showFragmentMessage(errorResponse?.message)
    }

    private fun showProgress(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }

    /**
     * The response content is unused; only the countdown restarts.
     */
    private fun onOtpSent(createOtpResponse: CreateOtpResponse?) {
        showCountdown()
    }

    private fun onAccountDeletionSent(accountDeletion: AccountDeletion?){
        showCountdown()
    }

    /**
     * Seeding the user in onCreateView lands here once observers are active. In the authentication
     * flow an OTP then goes to the user's phone number. The account flow sends nothing.
     */
    private fun onUserChanged(user: User?) {
        user?.let {
            when (navArgs.otpVerificationFlow) {
                OtpVerificationFlow.FROM_AUTHENTICATION -> {
                    viewModel.sendOtp(CreateOtpRequest(it.phoneNumber))
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun onCloseRequested() {
        hideKeyboard()
    }

    /**
     * In authentication, back moves on to sign-up or finishes. In the account flow it defers to
     * the activity's own back handling.
     */
    private fun onNavigateBack() {
        when (navArgs.otpVerificationFlow) {
            OtpVerificationFlow.FROM_AUTHENTICATION -> {
                navigateAfterOtp()
            }
            OtpVerificationFlow.FROM_ACCOUNT -> {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun focusOtpInput() {
        binding.hiddenInput.run {
            requestFocus()
            showKeyboard()
        }
    }

    /**
     * true maps to RESULT_OK and false to RESULT_CANCELED. The result is set before finishing so
     * the caller receives it.
     */
    private fun setResultAndFinish(otpVerified: Boolean) {
        val resultCode = if (otpVerified) RESULT_OK else RESULT_CANCELED
        setFragmentResult(resultCode)
        finishActivity()
    }

    /**
     * Navigates only when a user is present, and passes that user to the confirm-detail screen.
     */
    private fun navigateToSignUpConfirmDetail() {
        viewModel.getUser().value?.let { user ->
            val action =
                OtpVerificationFragmentDirections.actionToSignUpConfirmDetail(facebookUserInfo = user)
            findNavController().navigate(action)
        }
    }

    private fun navigateToSignUp() {
        // The user is only checked for presence; this action carries no arguments.
        viewModel.getUser().value?.let {
            val action = OtpVerificationFragmentDirections.actionToSignUp()
            findNavController().navigate(action)
        }
    }

    private fun navigateAfterOtp() {
        when {
            // The sign-up-required flag outranks the sign-in source and ends the activity as
            // cancelled.
            viewModel.isFlagSet() -> setResultAndFinish(false)
            navArgs.isFromFacebookSignIn -> navigateToSignUpConfirmDetail()
            else -> navigateToSignUp()
        }
    }

    private fun openLoyaltyLink() {
        val intent = Intent(requireActivity(), LoyaltyLinkActivity::class.java).apply {
            putExtra(ExtraKeys.IS_FROM_AUTHENTICATION, true)
        }
        startActivity(intent)
        requireActivity().slideInUpTransition()
    }

    private fun openLoyaltyRegister() {
        val intent = Intent(requireActivity(), LoyaltyRegisterActivity::class.java).apply {
            putExtra(ExtraKeys.IS_FROM_AUTHENTICATION, true)
        }
        startActivity(intent)
        requireActivity().slideInUpTransition()
    }

    private fun onEditClicked(view: View) {
        focusOtpInput()
    }

    /**
     * A null pin does nothing. Authentication wraps the pin in a request built by the view model;
     * the account flow passes it raw.
     */
    private fun onSubmitClicked(view: View) {
        viewModel.getPinCode().value?.let {
            when (navArgs.otpVerificationFlow) {
                OtpVerificationFlow.FROM_AUTHENTICATION -> {
                    viewModel.verifyOtp(viewModel.buildVerifyOtpRequest(it))
                }
                OtpVerificationFlow.FROM_ACCOUNT -> {

                    viewModel.verifyOtpForAccountDeletion(it)

                }
            }
        }
    }

    /**
     * Cancelling first stops a second send from leaving two timers writing to the same views.
     */
    private fun startTimer() {
        val time = 60000L
        val interval = 1000L
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, interval) {

            // When the minute ends, the original content returns and the OTP group hides, undoing
            // showCountdown.
            override fun onFinish() {
                binding.contentGroup.visibility = View.VISIBLE
                binding.otpGroup.visibility = View.GONE
            }

            // toSeconds truncates, so 59,400 ms left shows 59.
            override fun onTick(millisUntilFinished: Long) {
                binding.timerView.text =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString()
            }
        }.start()
    }

    private fun showCountdown() {
        binding.contentGroup.visibility = View.GONE
        binding.otpGroup.visibility = View.VISIBLE
        startTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeViewModel()
        binding = OtpVerificationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.run {
            // Setting this value makes the user observer call onUserChanged once it becomes
            // active.
            navArgs.let {
                getUser().value = it.user
            }
            authenticationViewModel.run {
                // The activity's loading LiveData, token eligibility and sign-up flag are copied
                // here. The flag is stored with setFlagSet and later read through isFlagSet.
                viewModel.loadingLiveData = loadingLiveData
                viewModel.isTokenAvailable = isRabbitEligible()
                setFlagSet(isSignUpRequired())
            }
        }
        binding.setViewModel(viewModel)
        // Each new view starts with an empty pin, so onSubmitClicked finds a non-null value.
        viewModel.getPinCode().value = ""
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so onTick and onFinish do not touch the views of a destroyed
        // binding.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap anywhere on the root focuses the hidden input. resendButton is wired to
        // submission.
        binding.rootLayout.setOnClickListener(::onEditClicked)
        binding.resendButton.setOnClickListener(::onSubmitClicked)
    }

}
