/*
 * Screen that shows the member's phone number and asks them to link their loyalty account.
 * onViewCreated wires the clicks, subscribes to the view model and then calls getLoyaltyList,
 * whose loyaltyLiveData fills the phone number. The confirm button calls startLogin, and each
 * refreshEvent launches LoyaltyLinkSuccessActivity for a result. The keyR boolean set by
 * newInstance decides every exit. When it is true, back sets a fragment result of RESULT_OK and
 * the success screen's RESULT_OK is forwarded the same way. When it is false, back opens
 * MainActivity on the menu and the success path calls finishWithTransition right after launching.
 */
package com.lanlenia.android.loyaltymember

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import navigation.finishWithTransition
import app.common.AppConstants
import app.common.HeaderKeys
import app.databinding.LoyaltyLinkBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.loyaltymember.entity.LoyaltyListResponse
import ui.extensions.lastClickTime

internal class LoyaltyLinkFragment : LoyaltyFragmentBase<LoyaltyViewModel>() {
    /**
     * Non-null only between onCreateView and onDestroyView, so requireBinding throws if setLoading
     * or a listener runs outside that window.
     */
    private var binding: LoyaltyLinkBinding? = null
    private val viewModelLazy
            by viewModels<LoyaltyViewModel>()
    /**
     * Exposes the fragment-scoped view model, created on first access, through the base-class
     * property.
     */
    override val viewModel: LoyaltyViewModel get() = viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoyaltyLinkBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        observeViewModel()

        viewModel.getLoyaltyList()
    }

    override fun setLoading(isLoading: Boolean) {
        requireBinding().progressBar.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    private fun requireBinding(): LoyaltyLinkBinding {
        return binding!!
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleActivityResult,
        )

    private fun handleActivityResult(result: ActivityResult) {
        // A cancel, or any code other than RESULT_OK, leaves this screen open and reports nothing.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        setFragmentResult(result.resultCode)
        finishActivity()
    }

    private fun navigateToSuccess() {
        resultLauncher.launch(
            Intent(requireActivity(), LoyaltyLinkSuccessActivity::class.java).run {
                // Forwards this screen's keyR flag to the success activity.
                putExtra(AppConstants.keyR, arguments?.getBoolean(AppConstants.keyR))
            },
        )

        // Only a screen opened for a result (keyR) stays to pass the success screen's result on.
        if (arguments?.getBoolean(AppConstants.keyR) != true) {
            requireActivity().finishWithTransition()
        }
    }

    private fun navigateToMain() {
        Intent(requireActivity(), MainActivity::class.java).run {
            // MainActivity receives R.id.navigation_menu under headerKeyB. CLEAR_TOP closes any
            // activities above an existing MainActivity in its task instead of stacking a new one.
            putExtra(HeaderKeys.headerKeyB, R.id.navigation_menu)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
        }

        finishActivity()
    }

    private fun submit() {
        viewModel.startLogin()
    }

    fun onBack() {
        // Missing arguments count as false and take the main-menu path.
        if (arguments?.getBoolean(AppConstants.keyR) == true) {
            // The caller receives RESULT_OK through the fragment result, the same code the success
            // path forwards.
            setFragmentResult(Activity.RESULT_OK)
            finishActivity()
        } else {
            navigateToMain()
        }
    }

    private fun setupClickListeners() {
        requireBinding().backIcon.setOnClickListener {
            onBack()
        }
        // Ignore repeated clicks within 500 ms
        val confirmButton = requireBinding().confirmButton
        confirmButton.setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - confirmButton.lastClickTime > 500L) {
                view.isEnabled = false
                submit()
                view.isEnabled = true
            }
            confirmButton.lastClickTime = SystemClock.elapsedRealtime()
        }
        // labelNotNow behaves exactly like the back icon, with no click debounce.
        requireBinding().labelNotNow.setOnClickListener {
            onBack()
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding that showPhoneNumber and navigation use.
        viewModel.refreshEvent.observe(viewLifecycleOwner) { navigateToSuccess() }
        viewModel.loyaltyLiveData
            .observe(viewLifecycleOwner) { item ->
                showPhoneNumber(item)
            }
    }

    private fun showPhoneNumber(item: com.lanlenia.android.loyaltymember.entity.LoyaltyListResponse?) {
       // A null response or a missing profile sets the text to null, which leaves the field empty.
       requireBinding().phoneNoValue.text = item?.profile?.phoneNumber
    }

    companion object FACTORY {
        /**
         * showBack is stored under keyR, which later routes onBack and decides whether
         * navigateToSuccess finishes the activity.
         */
        fun newInstance(showBack: Boolean): LoyaltyLinkFragment {
            return LoyaltyLinkFragment()
                .apply {
                    arguments = Bundle().apply {
                        putBoolean(AppConstants.keyR, showBack)
                    }
                }
        }
    }
}
