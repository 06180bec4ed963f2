/*
 * Shows one deal's details inside a collapsing app bar and reports what the user does. The
 * ViewModel's uiModel LiveData drives all content binding. Scroll offsets from the app bar swap
 * the large title for a compact toolbar. The copy and order buttons call the ViewModel for
 * tracking, and ordering finishes the activity with the deal's link as the result. The binding is
 * created in onCreateView, and listeners and the observer are attached in onViewCreated, once the
 * binding exists.
 */
package com.lanlenia.android.todaydealsdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import clipboard.ClipboardUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.menu.uimodel.TodayDealsUiModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TodayDealsDetailBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import ui.extensions.loadWithStrategy
import app.ui.SnackbarHelper
import webview.loadHtml
import java.util.Locale
import kotlin.math.abs

@AndroidEntryPoint
class TodayDealsDetailFragment : Hilt_TodayDealsDetailFragment<TodayDealsDetailViewModel>(),
    AppBarLayout.OnOffsetChangedListener {

    override val viewModel: TodayDealsDetailViewModel by viewModels()
    private lateinit var binding: TodayDealsDetailBinding
    /**
     * True while the large title is shown. Together with toolbarShown, it makes each fade run only
     * when the ratio crosses the threshold, not on every offset callback.
     */
    private var titleVisible: Boolean = true
    private var toolbarShown: Boolean = false

    override fun setLoading(isLoading: Boolean) {
    }

    private fun bindViewModel() {
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed;
        // a recreated view registers a new observer in onViewCreated.
        viewModel.uiModel.observe(viewLifecycleOwner) {
            onUiModelChanged(it)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            val totalScrollRange = it.totalScrollRange
            // Fraction of the scroll range the app bar is collapsed by
            val ratio: Float = abs(verticalOffset).toFloat() / totalScrollRange.toFloat()

            // For example, an offset of -150 in a range of 200 gives 0.75, which is past 0.6, so
            // the title fades out and the toolbar fades in; an offset of 0 gives 0 and reverses
            // both.
            updateTitleVisibility(ratio)
            updateToolbarVisibility(ratio)
        }
    }

    private fun onUiModelChanged(uiModel: TodayDealsUiModel) {
        binding.bindUiModel(uiModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TodayDealsDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is made transparent at once (zero duration) to match toolbarShown starting
        // as false.
        hideToolbar()

        binding.bindClickListeners()
        bindViewModel()
    }

    private fun TodayDealsDetailBinding.bindClickListeners() {
        appBarLayout.addOnOffsetChangedListener(this@TodayDealsDetailFragment)

        // Both close buttons just finish the activity without setting a result here.
        closeButton.setOnClickListener { onBackClicked(it) }
        toolbarCloseButton.setOnClickListener { onCloseClicked(it) }
        copyButton.setOnClickListener { onCopyCodeClicked(this, it) }
        actionButton.setOnClickListener { onOrderNowClicked(it) }
    }

    private fun onBackClicked(view: View) {
        finishActivity()
    }

    private fun onCloseClicked(view: View) {
        finishActivity()
    }

    /**
     * Tracking runs first, then the result is set; if no model is loaded, nothing is returned and
     * the activity stays open.
     */
    private fun onOrderNowClicked(view: View) {
        viewModel.orderNow()

        val uiModel = viewModel.uiModel.value
        if (uiModel != null) {
            finishWithRedirect(
                uiModel.buttonLink
            )
        }
    }

    private fun updateTitleVisibility(ratio: Float) {
        // At 0.6 or more of the scroll range the title is hidden; below that, it is shown again.
        if (ratio >= 0.6f) {
            if (titleVisible) {
                fadeView(binding.clTodayDealsDetailTitle, 100L, View.INVISIBLE)
                titleVisible = false
            }
        } else {
            if (!titleVisible) {
                fadeView(binding.clTodayDealsDetailTitle, 100L, View.VISIBLE)
                titleVisible = true
            }
        }
    }

    private fun updateToolbarVisibility(ratio: Float) {
        if (ratio >= 0.6f) {
            // The toolbar and spacer appear at the same 0.6 threshold at which the title
            // disappears. The spacer's visibility is set directly, while the toolbar's fades only
            // change its alpha.
            if (!toolbarShown) {
                fadeView(binding.tbTodayDealsDetail, 100L, View.VISIBLE)

                binding.sTodayDealsDetail.visibility = View.VISIBLE
                fadeView(binding.sTodayDealsDetail, 100L, View.VISIBLE)

                toolbarShown = true
            }
        } else {
            if (toolbarShown) {
                fadeView(binding.tbTodayDealsDetail, 100L, View.INVISIBLE)

                binding.sTodayDealsDetail.visibility = View.GONE
                fadeView(binding.sTodayDealsDetail, 100L, View.GONE)

                toolbarShown = false
                binding.sTodayDealsDetail.visibility = View.GONE
            }
        }
    }

    private fun onCopyCodeClicked(
        binding: TodayDealsDetailBinding,
        view: View
    ) {
        // Copies the displayed text, which is the upper-cased code, not the raw one.
        activity?.let {
            ClipboardUtils.copy(it, binding.promoCodeText.text.toString())
        }
        // The copy button is disabled while the snackbar is on screen and enabled again when the
        // snackbar is dismissed.
        SnackbarHelper.makeCouponSnackbar(
            requireContext(),
            binding.nsvTodayDealsDetail,
            getString(R.string.today_deals_copy_code_successful),
            R.color.colorAccent
        ).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                binding.copyButton.isEnabled = true
            }

            override fun onShown(transientBottomBar: Snackbar?) {
                binding.copyButton.isEnabled = false
            }
        }).show()

        viewModel.copyCode()
    }

    private fun bindOrderButton(buttonText: String, buttonLink: String) {
        // With no link there is no button container at all; an empty label falls back to the
        // default order-now text.
        binding.flTodayDealsDetailButton.isVisible = buttonLink.isNotEmpty()
        binding.actionButton.text = buttonText.ifEmpty {
            getString(R.string.today_deals_order_now)
        }
    }

    private fun bindConditions(html: String) {
        // With no HTML, the conditions title and web view are hidden, but the empty content is
        // still loaded.
        val hasHtml = html.isNotEmpty()

        binding.tvTodayDealsDetailConditionsTitle.isVisible = hasHtml
        binding.wvTodayDealsDetailConditionsDescription.isVisible = hasHtml

        binding.wvTodayDealsDetailConditionsDescription.loadHtml(
            html = html,
            fontSize = "17px",
            fontColor = "rgb(103, 110, 117)"
        )
    }

    private fun finishWithRedirect(redirectUrl: String) {
        // The caller reads the link from the "redirect_url" extra of the RESULT_OK intent.
        val intent = Intent().apply {
            putExtra("redirect_url", redirectUrl)
        }
        setFragmentResult(Activity.RESULT_OK, intent)
        finishActivity()
    }

    private fun hideToolbar() {
        fadeView(binding.tbTodayDealsDetail, 0L, View.INVISIBLE)
    }

    /**
     * Only the alpha is animated. The visibility argument picks a fade-in for VISIBLE and a
     * fade-out otherwise, and it is never applied to the view. fillAfter keeps the final alpha
     * after the animation ends.
     */
    private fun fadeView(view: View, duration: Long, visibility: Int) {
        val alphaAnimation = if (visibility == View.VISIBLE) {
            AlphaAnimation(0f, 1f)
        } else {
            AlphaAnimation(1f, 0f)
        }

        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        view.startAnimation(alphaAnimation)
    }

    /**
     * Runs on each LiveData emission. Both titles get the same text, so the compact toolbar
     * matches the large header.
     */
    private fun TodayDealsDetailBinding.bindUiModel(
        uiModel: TodayDealsUiModel
    ) {
        titleText.text = uiModel.title

        toolbarTitleText.text = uiModel.title
        descriptionText.text = uiModel.description
        ivTodayDealsDetailHeader.loadWithStrategy(uiModel.imageUrl)

        // The promo code row is hidden when the deal has no code.
        gTodayDealsPromoCode.isVisible = uiModel.code.isNotEmpty()
        // Display uses locale-independent casing; analytics still get the raw code.
        promoCodeText.text = uiModel.code.uppercase(Locale.ROOT)
        expiryDateText.text = uiModel.validUntilText

        bindOrderButton(uiModel.buttonText, uiModel.buttonLink)
        bindConditions(uiModel.condition)
    }
}

// The binding's fields under the names this screen uses.
private val TodayDealsDetailBinding.clTodayDealsDetailTitle get() = titleLayout
private val TodayDealsDetailBinding.tbTodayDealsDetail get() = toolbar
private val TodayDealsDetailBinding.sTodayDealsDetail get() = spacer
private val TodayDealsDetailBinding.nsvTodayDealsDetail get() = scrollView
private val TodayDealsDetailBinding.flTodayDealsDetailButton get() = buttonLayout
private val TodayDealsDetailBinding.tvTodayDealsDetailConditionsTitle get() = conditionsTitleText
private val TodayDealsDetailBinding.wvTodayDealsDetailConditionsDescription get() = conditionsWebView
private val TodayDealsDetailBinding.ivTodayDealsDetailHeader get() = headerImage
private val TodayDealsDetailBinding.gTodayDealsPromoCode get() = promoCodeGroup
