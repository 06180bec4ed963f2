/*
 * Shows the points just earned and lets the user choose whether to connect a Rabbit Rewards
 * membership before leaving checkout. Launch arguments are copied into the view model in
 * onCreateView, and the view model then drives navigation through events that the fragment
 * observes. Choosing to connect opens a membership web view for a result. Skipping, declining, a
 * loading emission, an error, or an OK return from that web view all end in openOrderStatus, with
 * the points prompt shown only for the last three.
 */
package com.lanlenia.android.checkout.rrmember

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.databinding.FragmentCheckoutRabbitRewardCoMemberBinding
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity
import com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import com.lanlenia.android.common.base.BaseActivity
import navigation.finishWithTransition
import app.util.viewBinding

/**
 * Rabbit Rewards Co-member fragment.
 */
@AndroidEntryPoint
class CheckoutRabbitRewardCoMemberFragment :
    HiltCheckoutRabbitRewardCoMemberFragmentBase<CheckoutRabbitRewardCoMemberViewModel>() {

    /**
     * The keys written here must match those read in onCreateView and openOrderStatus, and those
     * the activity reads from its intent. The order may be null.
     */
    companion object {
        fun newInstance(
            order: Order?,
            rabbitRewardsEarned: Int,
            showThanksLayout: Boolean
        ) = CheckoutRabbitRewardCoMemberFragment().apply {
            arguments = Bundle().apply {
                putParcelable("order", order)
                putInt("rabbit_point_earned", rabbitRewardsEarned)
                putBoolean("should_show_thanks_layout", showThanksLayout)
            }
        }
    }

    override val viewModel: CheckoutRabbitRewardCoMemberViewModel by viewModels()

    private val binding by viewBinding(FragmentCheckoutRabbitRewardCoMemberBinding::inflate)

    /**
     * The loading indicator is delegated to the host activity, and the call does nothing when the
     * host is not a BaseActivity.
     */
    override fun setLoading(enabled: Boolean) {
        (activity as? BaseActivity)?.setLoadingVisible(enabled)
    }

    /**
     * Request code 8008 is the one used in openRabbitWebView. Only an OK result continues, to
     * order status with the prompt shown; any other result leaves the user on this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8008 && resultCode == Activity.RESULT_OK) {
            viewModel.getOrder().value?.let {
                openOrderStatus(it, true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Arguments go into the view model before onViewCreated reads the points for the label.
        // This runs again whenever the view is recreated and rewrites the same values, and a
        // bundle without the points key yields 0.
        viewModel.getOrder().value = arguments?.get("order") as Order
        viewModel.getRabbitPointsEarned().value = arguments?.getInt("rabbit_point_earned")
        viewModel.setShouldShowThanksLayout(arguments?.getBoolean("should_show_thanks_layout", false) ?: false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindPointsText()
        setupListeners()

        bindViewModel()
    }

    private fun bindPointsText() {
        binding.pointText.text = String.format(getString(R.string.label_rr_point), viewModel.getRabbitPointsEarned().value)
    }

    private fun setupListeners() {
        binding.closeImageView.setOnClickListener(::onSkipClick)
        binding.choiceGroup.setOnCheckedChangeListener(::onRadioChanged)
        binding.nextButton.setOnClickListener(::onConfirmClick)
    }

    private fun onSkipClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onSkip()
    }

    /**
     * Only the two known button ids change the choice. Any other id, including -1 when the
     * selection is cleared, keeps the previous choice.
     */
    private fun onRadioChanged(@Suppress("UNUSED_PARAMETER") group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.connectRRRadioButton -> viewModel.selectConnect()
            R.id.dontConnectRRRadioButton -> viewModel.selectDontConnect()
        }
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onConfirm()
    }

    /**
     * Observing with viewLifecycleOwner ties each subscription to the view, so handlers that touch
     * the binding stop when the view is destroyed.
     */
    private fun bindViewModel() {
        with(viewModel) {
            getDontConnectEvent().observe(viewLifecycleOwner) {
                onDontConnectEvent(this)
            }
            getConnectEvent().observe(viewLifecycleOwner) {
                onConnectEvent()
            }
            getSkipEvent().observe(viewLifecycleOwner) {
                onSkipEvent(this)
            }
            getLoading().observe(viewLifecycleOwner) {
                onLoadingFinished(this)
            }
            errorMessage.observe(viewLifecycleOwner) {
                onOrderError(this)
            }
            isLoading.observe(viewLifecycleOwner) {
                onLoadingStateChanged(it)
            }
        }
    }

    private fun onDontConnectEvent(viewModel: CheckoutRabbitRewardCoMemberViewModel) {
        viewModel.getOrder().value?.let {
            openOrderStatus(it, false)
        }
    }

    private fun onConnectEvent() {
        openRabbitWebView()
    }

    private fun onSkipEvent(viewModel: CheckoutRabbitRewardCoMemberViewModel) {
        viewModel.getOrder().value?.let {
            openOrderStatus(it, false)
        }
    }

    /**
     * Any value emitted by getLoading, true or false, sends the user to order status with the
     * prompt shown.
     */
    private fun onLoadingFinished(viewModel: CheckoutRabbitRewardCoMemberViewModel) {
        viewModel.getOrder().value?.let {
            openOrderStatus(it, true)
        }
    }

    private fun onLoadingStateChanged(loading: Boolean) {
        binding.choiceGroup.isClickable = !loading
        // Disabling the group alone does not stop its radio buttons from being checked, so each
        // child is disabled too.
        for (i in 0 until binding.choiceGroup.childCount) binding.choiceGroup.getChildAt(i).isEnabled = !loading
        binding.nextButton.isEnabled = !loading
    }

    private fun onOrderError(viewModel: CheckoutRabbitRewardCoMemberViewModel) {
        // Proceed to order status screen on error
        viewModel.getOrder().value?.let {
            openOrderStatus(it, true)
        }
    }

    /**
     * The points come from the fragment arguments, not the view model. If the fragment has no
     * activity, nothing happens; otherwise finishWithTransition is called on the host after
     * starting order status.
     */
    private fun openOrderStatus(order: Order, showPrompt: Boolean) {
        activity?.let {
            OrderStatusActivity.start(
                it,
                shouldBackMain = true,
                shouldShowSurvey = true,
                shouldShowRabbitPoint = showPrompt,
                rabbitPointEarned = arguments?.getInt("rabbit_point_earned"),
                viewModel.getShouldShowThanksLayout(),
                deliveryMethod = order.deliveryMethod,
                order = order
            )
            it.finishWithTransition()
        }
    }

    private fun openRabbitWebView() {
        val intent = Intent(requireContext(), RabbitMemberBindingWebViewActivity::class.java)
        startActivityForResult(intent, 8008)
    }
}
