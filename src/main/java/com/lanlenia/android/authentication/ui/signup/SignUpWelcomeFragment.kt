/*
 * Collects the first and last name for sign-up and moves on to the password screen. Each text
 * change is written into the shared SignUpViewModel. The next button calls onWelcomeNextClicked,
 * and the fragment navigates once passwordNextEvent fires. Observers on the view model set name
 * errors and next-button state. The view model is scoped to the activity, so the names stay
 * available to the password step.
 */
package com.lanlenia.android.authentication.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.minorfoodgroup.one1112.one.R
import app.databinding.SignUpWelcomeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.util.viewBinding
import views.enable
import ui.extensions.addOnTextChangedListener

@AndroidEntryPoint
class SignUpWelcomeFragment : Hilt_SignUpWelcomeFragment() {

    /**
     * Scoped to the activity the same way as in SignUpPasswordFragment, so both fragments use one
     * SignUpViewModel instance.
     */
    private val signUpViewModel: SignUpViewModel by viewModels(
        { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private val binding: SignUpWelcomeBinding by viewBinding(SignUpWelcomeBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Listeners and observers are attached on every view creation and read binding, which is
        // inflated on first access here.
        setupInputListeners()
        observeViewModel(signUpViewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let { signUpViewModel.trackNameScreen(it) }
    }

    private fun setupInputListeners() {
        binding.apply {
            nextButton.setOnClickListener {
                // Only reports the click; navigation waits for passwordNextEvent.
                signUpViewModel.onWelcomeNextClicked()
            }
            
            // Every keystroke replaces the whole firstName value with the field's current text.
            firstNameEditText.addOnTextChangedListener { text, _, _, _ ->
                signUpViewModel.firstName.value = text.toString()
            }
            
            lastNameEditText.addOnTextChangedListener { text, _, _, _ ->
                signUpViewModel.lastName.value = text.toString()
            }
        }
    }

    private fun observeViewModel(signUpViewModel: SignUpViewModel) {

        // Observe next button enabled state
        signUpViewModel.namesFilled.observe(viewLifecycleOwner) {
            // Calls enable() on every emission, whatever its value; the later namesFilled observer
            // runs after it and sets isEnabled to the emitted value.
            binding.nextButton.enable()
        }

        // Navigate to password
        signUpViewModel.passwordNextEvent.observe(viewLifecycleOwner) {
            // Navigates once for each emission this observer receives.
            navigateToPassword()
        }

        // Validation errors
        signUpViewModel.firstNameEmpty.observe(viewLifecycleOwner) { showError ->
            if (showError == true) {
                // Only true shows the error; false or null clears it.
                binding.firstNameLayout.error = getString(R.string.error_first_name_empty)
            } else {
                binding.firstNameLayout.error = null
            }
        }

        signUpViewModel.lastNameEmpty.observe(viewLifecycleOwner) { showError ->
            if (showError == true) {
                binding.lastNameLayout.error = getString(R.string.error_last_name_empty)
            } else {
                binding.lastNameLayout.error = null
            }
        }

        // Update next button state
        signUpViewModel.namesFilled.observe(viewLifecycleOwner) { isEnabled ->
            binding.nextButton.isEnabled = isEnabled
        }
    }

    private fun navigateToPassword() {
        // Uses the action id directly and passes no arguments, since the names travel through the
        // shared view model.
        findNavController().navigate(R.id.action_signUpWelcomeFragment_to_signUpPasswordFragment)
    }
}
