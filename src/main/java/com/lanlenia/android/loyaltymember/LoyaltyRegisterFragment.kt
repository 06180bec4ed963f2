/*
 * Registration screen for the loyalty programme. It offers a debounced confirm button that calls
 * startLogin, and a description whose terms and privacy phrases open web pages in a custom tab.
 * onViewCreated wires the clicks, subscribes only to refreshEvent and then styles the description;
 * this screen requests no loyalty list. A refreshEvent launches LoyaltyLinkSuccessActivity for a
 * result. The keyR boolean from newInstance then decides the exits. When it is true, back and a
 * RESULT_OK from the success screen both end with a fragment result and finishActivity. When it is
 * false, back reopens MainActivity on the menu and the success path calls finishWithTransition
 * right after launching.
 */
package com.lanlenia.android.loyaltymember

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import navigation.finishWithTransition
import app.common.AppConstants
import app.common.HeaderKeys
import app.databinding.FragmentLoyaltyRegisterBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.res.getSavedLanguage
import app.webview.openCustomTab
import app.ui5.toUri
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.main.MainActivity
import ui.extensions.lastClickTime

internal class LoyaltyRegisterFragment : LoyaltyPagerFragmentBase<LoyaltyViewModel>() {

    /**
     * Non-null only between onCreateView and onDestroyView. requireBinding throws outside that
     * window.
     */
    private var binding: FragmentLoyaltyRegisterBinding? = null
    private val viewModelLazy
            by viewModels<LoyaltyViewModel>()
    override val viewModel: LoyaltyViewModel get() = viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoyaltyRegisterBinding.inflate(inflater, container, false)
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

        setupTermsText()
    }

    override fun setLoading(isLoading: Boolean) {
        requireBinding().progressBar.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    private fun requireBinding(): FragmentLoyaltyRegisterBinding {
        return binding!!
    }

    /**
     * Span for the privacy phrase. It shares its look with the terms span and differs only in the
     * page path it opens.
     */
    private fun createPrivacySpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The saved language is sent as the lang query parameter of the page.
                // requireContext on the next line throws if the fragment is no longer attached
                // when the link is tapped.
                val lang = context?.getSavedLanguage()
                val url = "https://shop.example/privacy?lang=$lang"

                requireContext().openCustomTab(url.toUri())
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link colour and underline. The colour is then replaced
                // with R.color.disable_button_text_color and the underline is kept on.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    requireContext(),
                    R.color.disable_button_text_color
                )
                ds.isUnderlineText = true
            }
        }
    }

    private fun createTermsSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                val lang = context?.getSavedLanguage()
                val url = "https://shop.example/terms?lang=$lang"

                requireContext().openCustomTab(url.toUri())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    requireContext(),
                    R.color.disable_button_text_color
                )
                ds.isUnderlineText = true
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleActivityResult,
        )

    private fun handleActivityResult(result: ActivityResult) {
        // Only RESULT_OK from the success screen is passed on as a fragment result. Anything else
        // keeps this screen open.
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
            // activities above an existing MainActivity in its task instead of stacking another
            // one.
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
        if (arguments?.getBoolean(AppConstants.keyR) == true) {
            // The caller gets RESULT_OK through the fragment result, the same code the success
            // path forwards.
            setFragmentResult(Activity.RESULT_OK)
            finishActivity()
        } else {
            navigateToMain()
        }
    }

    private fun setupClickListeners() {
        // Ignore repeated clicks within 500 ms
        val backIcon = requireBinding().backIcon
        backIcon.setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - backIcon.lastClickTime > 500L) {
                view.isEnabled = false
                onBack()
                view.isEnabled = true
            }
            backIcon.lastClickTime = SystemClock.elapsedRealtime()
        }

        val confirmButton = requireBinding().confirmButton
        confirmButton.setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - confirmButton.lastClickTime > 500L) {
                view.isEnabled = false
                submit()
                view.isEnabled = true
            }
            confirmButton.lastClickTime = SystemClock.elapsedRealtime()
        }

        // Tapping the title also runs onBack, but without the debounce the back icon has.
        requireBinding().titleTextView.setOnClickListener {
            onBack()
        }
    }

    private fun observeViewModel() {
        // refreshEvent is this screen's only observed source. Each emission launches the success
        // activity.
        viewModel.refreshEvent.observe(viewLifecycleOwner) { navigateToSuccess() }
    }

    private fun setupTermsText() {
        // Both clickable phrases must appear inside this text in every locale. If one is missing,
        // indexOf returns -1 and setSpan throws for that negative start.
        val fullText = resources.getString(R.string.label_loyalty_register_screen_terms)
        val spannable = SpannableString(fullText)

        val termsAndCondition =
            resources.getString(R.string.clickable_terms_and_condition)
        val privacyStatement =
            resources.getString(R.string.clickable_privacy_statement)

        // Find positions of clickable parts
        val termsStart = fullText.indexOf(termsAndCondition)
        // The end is exclusive. A phrase of 16 characters found at index 10 is spanned from 10 to
        // 26. Only its first occurrence gets a span.
        val termsEnd = termsStart + termsAndCondition.length

        val privacyStart = fullText.indexOf(privacyStatement)
        val privacyEnd = privacyStart + privacyStatement.length

        // Apply clickable spans
        spannable.setSpan(createTermsSpan(), termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The click span and the bold style cover the same range, so the tappable part is also the
        // bold part.
        spannable.setSpan(StyleSpan(Typeface.BOLD), termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(createPrivacySpan(), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set text and enable clickable links
        requireBinding().descriptionTextView.text = spannable
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and their onClick would never run.
        requireBinding().descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        /**
         * showBack is stored under keyR, which later routes onBack and decides whether
         * navigateToSuccess finishes the activity.
         */
        fun newInstance(showBack: Boolean): LoyaltyRegisterFragment {
            return LoyaltyRegisterFragment()
                .apply {
                    arguments = Bundle().apply {
                        putBoolean(AppConstants.keyR, showBack)
                    }
                }
        }
    }
}
