/*
 * Shows one benefit's details. The benefit type and optional card number come from the fragment
 * arguments and go into the view model, which loads the detail. Two observed streams drive the
 * screen: the detail stream fills the header, texts and image, and the coupon stream, fed by the
 * use-now button, opens either the cart or the QR code point screen. An app bar offset listener
 * fades the toolbar title in and the header texts out as the header collapses. The share and QR
 * screens are started for a result, and an OK result from either closes the hosting activity.
 */
package com.lanlenia.android.benefits.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import an.lockNavigationView
import app.ui4.slideInTransition
import app.ui4.slideOutTransition
import extensions.adjustAlpha
import app.fragment.ext.finishActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaMiddleCounterFab
import com.lanlenia.android.benefits.entity.BenefitDetail
import com.lanlenia.android.benefits.sharebenefit.ShareBenefitActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.BenefitType
import com.lanlenia.android.qrcodepoint.QRcodePointActivity
import com.lanlenia.android.qrcodepoint.entity.Coupon
import ui.extensions.loadWithStrategy
import ui.extensions.setVisible
import app.common.OrderKeys
import app.common.BundleKeys
import com.lanlenia.android.common.base.BaseActivity
import app.resources3.ViewIds
import app.ui5.loadFont

class BenefitDetailFragment : Hilt_BenefitDetailFragment<BenefitDetailViewModel>() {

    companion object Factory {
        /**
         * The argument keys written here are the same ones onViewCreated reads back.
         */
        fun newInstance(benefitType: BenefitType, cardNumber: Long?) = BenefitDetailFragment().apply {
            arguments = Bundle().apply {
                putString("benefit_type", benefitType.value)
                // The card number is only stored when one is given
                cardNumber?.let { putLong("card_number", it) }
            }
        }
    }

    override val viewModel by viewModels<BenefitDetailViewModel>()
    /**
     * Records whether the app bar was last seen fully expanded, when the title is made
     * transparent. The offset listener sets it, and bindDetail reads it so the title color applied
     * after loading matches the collapse state.
     */
    private var toolbarTitleDark = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5001 is the QR code point request and 5002 the share request, both started below. Any
        // other code, or a result other than OK, leaves the screen open.
        if ((requestCode == 5001 ||
                requestCode == 5002) &&
            resultCode == Activity.RESULT_OK) {
            finishActivity()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_benefit_detail, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Points and availability are read from the view model again on every resume, not once at
        // view creation.
        val benefitFab = requireView().findViewById<PizzaMiddleCounterFab>(ViewIds.memberBenefitFab)
        benefitFab.count = viewModel.privilegePoints

        val isBenefitAvailable = viewModel.isPrivilegeAvailable
        val benefitUseNowButton = requireView().findViewById<LinearLayout>(ViewIds.benefitUseNowButton)
        benefitUseNowButton.apply {
            isEnabled = isBenefitAvailable
            isClickable = isBenefitAvailable
        }

        benefitUseNowButton.setOnClickListener(::onUseNowClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // loadBenefitDetail runs after benefitType is set, so the load sees the requested
            // type. When the argument is absent, an empty string goes to fromValue, which decides
            // the result.
            benefitType = BenefitType.fromValue(arguments?.getString("benefit_type") ?: "")
            loadBenefitDetail()
            // Bundle.getLong returns 0 for a missing key, so cardNumber is null only when there
            // are no arguments at all, not when newInstance got a null card number.
            cardNumber = arguments?.getLong("card_number")
        }

        activity?.let { activity ->
            // Custom font for the expanded title
            activity.findViewById<CollapsingToolbarLayout>(ViewIds.collapseToolbarLayout)
                .setExpandedTitleTypeface(activity.loadFont(R.font.helvethaica_bd_75))

            // Toolbar
            setToolbar(activity.findViewById(ViewIds.toolbar))
            lockNavigationView()

            // App bar offset changed for toolbar title color
            activity.findViewById<AppBarLayout>(ViewIds.appBarLayout)?.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (verticalOffset == 0) {
                    toolbarTitleDark = true
                    // An offset of 0 means the app bar is fully expanded and the header texts show
                    // the name, so the toolbar title is hidden.
                    activity.findViewById<Toolbar>(ViewIds.toolbar).setTitleTextColor(Color.TRANSPARENT)
                } else if (Math.abs(verticalOffset) >=
                    (activity.findViewById<AppBarLayout>(ViewIds.appBarLayout)?.totalScrollRange ?: 0)) {
                    // An offset reaching the full scroll range means the bar is collapsed, so the
                    // title is shown in solid white.
                    toolbarTitleDark = false
                    activity.findViewById<Toolbar>(ViewIds.toolbar).setTitleTextColor(Color.WHITE)
                } else {
                    val totalScrollRange = activity.findViewById<AppBarLayout>(ViewIds.appBarLayout)?.totalScrollRange ?: 0
                    // This branch runs only when the absolute offset is below the range, so the
                    // range is above zero here. The offset is negative while collapsing. For
                    // example, with a range of 400 and an offset of -100, alpha is -0.25, so the
                    // title is white at 0.25 alpha and both header texts sit at 0.75. The flag is
                    // not updated in this branch.
                    val alpha = ((verticalOffset).toFloat() / totalScrollRange)
                    activity.findViewById<Toolbar>(ViewIds.toolbar)
                        .setTitleTextColor(adjustAlpha(Color.WHITE, Math.abs(alpha)))

                    activity.findViewById<TextView>(ViewIds.benefitTypeTextView).alpha = 1f - Math.abs(alpha)
                    activity.findViewById<TextView>(ViewIds.benefitNameTextView).alpha = 1f - Math.abs(alpha)
                }
            })
        }

        // Share
        requireView().findViewById<LinearLayout>(ViewIds.benefitShareButton)
            .setOnClickListener(::onShareClicked)

        // View model
        bindViewModel()
    }

    override fun setLoading(isLoading: Boolean) {
        (activity as? BaseActivity)?.setLoadingVisible(isLoading)
    }

    private fun bindViewModel() {
        viewModel.run {
            // Observing with viewLifecycleOwner ties the observers to the view, so they stop when
            // the view is destroyed and are added again with the next view.
            benefitDetailLiveData.observe(viewLifecycleOwner, ::bindDetail)
            couponLiveData.observe(viewLifecycleOwner, ::onCouponChanged)
        }
    }

    private fun bindDetail(detail: BenefitDetail?) {
        detail?.let {
            // Starting a delayed transition before the visibility change animates the appearance
            // of the action view.
            TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(ViewIds.benefitActionView))
            requireView().findViewById<View>(ViewIds.benefitActionView).setVisible()
            showDetail(detail)
            activity?.title = viewModel.benefitTitle
            // Setting the activity title can show the toolbar title, so its color is applied again
            // from the flag.
            requireView().findViewById<Toolbar>(ViewIds.toolbar).setTitleTextColor(if (toolbarTitleDark) Color.TRANSPARENT else Color.WHITE)
        }
    }

    private fun showDetail(detail: BenefitDetail) {
        requireView().findViewById<TextView>(ViewIds.benefitNameTextView).text = detail.headerText
        requireView().findViewById<TextView>(ViewIds.benefitTypeTextView).text = detail.subHeaderText
        requireView().findViewById<TextView>(ViewIds.benefitTitleTextView).text = detail.titleText
        requireView().findViewById<TextView>(ViewIds.benefitDetailTextView).text = detail.description
        requireView().findViewById<ImageView>(ViewIds.benefitImageView).loadWithStrategy(
            detail.headerImageUrl)
    }

    private fun onUseNowClicked(view: View) {
        // The coupon does not come back from this call; it arrives through couponLiveData and is
        // handled by onCouponChanged.
        viewModel.requestCoupon()
    }

    private fun onCouponChanged(coupon: Coupon?) {
        coupon?.let {
            // A delivery coupon without a code does nothing. Every other benefit type opens the QR
            // screen, even when the code is null.
            if (viewModel.benefitType == BenefitType.DELIVERY) {
                it.couponCode?.let { couponCode ->
                    openCartWithCode(couponCode)
                }
            } else {
                openQrCodePoint(coupon = it)
            }
        }
    }

    private fun openCartWithCode(couponCode: String) {
        Intent(context, CartActivity::class.java).apply {
            putExtra(OrderKeys.couponCodeKey, couponCode)
            // The cart is started without a result, and this activity finishes straight after the
            // slide transition.
            startActivity(this)
            activity?.slideOutTransition()
            finishActivity()
        }
    }

    private fun onShareClicked(view: View) {
        openShareScreen()
    }

    private fun openShareScreen() {
        Intent(context, ShareBenefitActivity::class.java).apply {
            putExtra("benefit_type", viewModel.benefitType.value)
            putExtra("card_number", viewModel.cardNumber)
            // Request code 5002 is checked in onActivityResult.
            startActivityForResult(this, 5002)
            activity?.slideOutTransition()
        }
    }

    private fun openQrCodePoint(coupon: Coupon) {
        Intent(context, QRcodePointActivity::class.java).apply {
            putExtra("benefit_type", viewModel.benefitType.value)
            putExtra("card_number", viewModel.cardNumber)
            putExtra(BundleKeys.coupon, coupon)
            // This is the description of the detail loaded so far, or null if no detail has
            // arrived yet.
            putExtra("benefit_detail", viewModel.benefitDetailLiveData.value?.description)
            // Request code 5001 is checked in onActivityResult.
            startActivityForResult(this, 5001)
            activity?.slideInTransition()
        }
    }
}
