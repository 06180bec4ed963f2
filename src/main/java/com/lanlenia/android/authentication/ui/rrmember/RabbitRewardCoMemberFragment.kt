/*
 * Shows the Rabbit Rewards co-member screen and turns its view model's events into navigation.
 * onCreateView binds the layout and seeds its checked state from the navigation argument. It also
 * points the view model's memberBindingResult at the activity-scoped loadingLiveData, so results
 * the view model writes reach AuthenticationViewModel. Once the activity is created, finishEvent
 * launches the binding web view with request code 8008, and memberBindingEvent closes the
 * activity. The web view's result comes back through onActivityResult to the view model.
 */
package com.lanlenia.android.authentication.ui.rrmember

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentRrCoMemberBinding
import ui.extensions.showSnackbar
import app.ui5.loadFont
import app.resources3.ViewIds

@AndroidEntryPoint
class RabbitRewardCoMemberFragment : Hilt_RabbitRewardCoMemberFragment() {

    /**
     * Scoped to this fragment, while authenticationViewModel below is scoped to the host activity
     * and so is shared with it.
     */
    private val rabbitViewModel: RabbitRewardCoMemberViewModel by viewModels()
    private val authenticationViewModel: AuthenticationViewModel by activityViewModels()
    val navArgs: RabbitRewardCoMemberFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentRrCoMemberBinding.inflate(inflater, container, false).apply {
        setChecked(navArgs.shouldDisplayWelcome)
        setViewModel(rabbitViewModel)
        lifecycleOwner = viewLifecycleOwner
        // Must run before any continue click or activity result; otherwise the view model writes
        // true into its own LiveData, which nothing here observes.
        rabbitViewModel.memberBindingResult = authenticationViewModel.loadingLiveData
    }.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 8008 with RESULT_OK sets the shared result, so a cancelled web view
        // leaves it untouched.
        rabbitViewModel.handleActivityResult(requestCode, resultCode, data)
    }

    private fun openMemberBinding() = requireContext().run {
        startActivityForResult(
            Intent(this, RabbitMemberBindingWebViewActivity::class.java),
            8008
        )
    }

    private fun showErrorSnackbar(@StringRes message: Int) {
        // If the activity is detached or has no CoordinatorLayout with this id, no snackbar is
        // shown.
        activity?.findViewById<CoordinatorLayout>(ViewIds.rootView)?.run {
            showSnackbar(
                getString(message),
                getString(R.string.button_snackbar_api_error_dismiss),
                typeface = requireContext().loadFont(R.font.helvethaica_reg_55),
                actionTypeface = requireContext().loadFont(R.font.helvethaica_bd_75),
                duration = 7000,
                actionTextColor = R.color.snackbar_action_text_color
            ) { it.dismiss() }
        }
    }

    private fun observeViewModel() {
        rabbitViewModel.apply {
            // Observers use viewLifecycleOwner, which exists only after onCreateView, so they stop
            // when the view is destroyed.
            memberBindingEvent.observe(viewLifecycleOwner, Observer { finishActivity() })
            finishEvent.observe(viewLifecycleOwner, Observer { openMemberBinding() })
            errorMessage.observe(viewLifecycleOwner, Observer { showErrorSnackbar(it) })
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }
}
