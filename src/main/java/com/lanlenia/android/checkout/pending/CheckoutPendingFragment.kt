/*
 * Shows the pending-payment screen and reacts to the view model's polling results. The order and
 * earned points arrive as arguments and are copied into the view model in onViewCreated. Polling
 * runs only between onResume and onPause. A validation event opens a failure dialog that closes
 * the screen. An order event routes to the rabbit reward screen or the order status screen, and
 * the exit dialog saves the pending process before returning home.
 */
package com.lanlenia.android.checkout.pending

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.HeaderKeys
import app.fragment.ext.finishActivity
import popup.CommonPopupDialogFragment
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberActivity
import com.lanlenia.android.common.entity.CommonPopup
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity
import java.util.Locale

class CheckoutPendingFragment : HiltCheckoutPendingFragmentBase<CheckoutPendingViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.checkout_pending_fragment, container, false)
    }

    override val viewModel: CheckoutPendingViewModel by viewModels()

    override fun onPause() {
        super.onPause()
        // Stopping here means no status check stays scheduled while the screen is not visible.
        viewModel.stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // Restarts polling each time the screen returns; on first display orderData is already
        // set, because onViewCreated runs before onResume.
        viewModel.orderData.value?.let(viewModel::fetchOrderStatus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<Order>("order")?.let {
            viewModel.orderData.value = it
        }
        // getInt yields 0 when the key is absent, so this block always runs and the view model
        // receives 0 rather than null; newInstance also stores 0 for a null value.
        arguments?.getInt("rabbit_point_earned")?.let {
            viewModel.rabbitPointData.value = it
        }
        bindViewModel()
    }

    /**
     * Loading state is ignored by this screen.
     */
    override fun setLoading(loading: Boolean) {}

    fun requestExit() = showExitDialog()

    fun bindViewModel() {
        with(viewModel) {
            validationEvent.observe(viewLifecycleOwner) {
                show3dsFailedDialog()
            }
            orderEvent.observe(viewLifecycleOwner) {
                it?.let {
                    // Goes to the rabbit reward step only when the repository reports the checkout
                    // finished and rabbit reward not yet bound; otherwise it goes straight to
                    // order status.
                    if (isCheckoutFinished && !isRabbitRewardBound) {
                        navigateToRabbitReward(it)
                    } else {
                        navigateToOrderStatus(it)
                    }
                }
            }
        }
    }

    private fun navigateToHome() {
        activity?.let { activity ->
            Intent(activity, MainActivity::class.java).apply {
                // Passes the menu navigation id under HeaderKeys.headerKeyB; with CLEAR_TOP, any
                // activities above an existing MainActivity in the task are removed.
                putExtra(HeaderKeys.headerKeyB, R.id.navigation_menu)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
                finishActivity()
            }
        }
    }

    private fun navigateToOrderStatus(it: Order) {
        activity?.let { activity ->
            val order = viewModel.orderData.value
            OrderStatusActivity.start(
                activity,
                true,
                true,
                deliveryMethod = order?.deliveryMethod,
                order = it
            )
            activity?.finish()
        }
    }

    private fun navigateToRabbitReward(order: Order) {
        activity?.let { activity ->
            Intent(activity, CheckoutRabbitRewardCoMemberActivity::class.java).apply {
                putExtra("order", order)
                putExtra("rabbit_point_earned", viewModel.rabbitPointData.value)
                // Passes whether the repository reports an address set, under the thanks-layout
                // flag.
                putExtra("should_show_thanks_layout", viewModel.isOrderSubmitted())
                startActivity(this)
            }
            activity?.finish()
        }
    }

    private fun showExitDialog() {
        val title = getString(R.string.label_payment_pending_exit_processing_title)
        val message = getString(R.string.label_payment_pending_exit_processing_description)
        val leftText = getString(R.string.label_cancel)
        val rightText = getString(R.string.label_dialog_exit)
        CommonPopupDialogFragment.newInstance(CommonPopup(title = title, message = message, leftText = rightText, rightText = leftText), {
            // Confirming exit stores the current pending process in the repository before leaving,
            // so it outlives this screen.
            viewModel.saveProcess()
            navigateToHome()
        }, { it.dismiss() }).show(childFragmentManager, "javaClass")
    }

    private fun show3dsFailedDialog() {
        val title = getString(R.string.label_payment_3ds_failed_title)
        val message = getString(R.string.label_payment_3ds_failed_description)
        val buttonText = getString(R.string.label_ok).uppercase(Locale.getDefault())
        CommonPopupDialogFragment.newInstance(
            CommonPopup(
                title = title,
                message = message,
                leftText = buttonText
            ),
            {
                // The single button both dismisses the dialog and finishes the host activity, so a
                // 3ds failure ends the pending screen.
                it.dismiss()
                finishActivity()
            }
        ).show(childFragmentManager, "javaClass")
    }

    companion object {
        fun newInstance(order: Order, rabbitPointEarned: Int?) =
            CheckoutPendingFragment().apply {
                // A null point count is stored as 0, since Bundle.putInt takes a non-null Int.
                arguments = Bundle().apply {
                    putParcelable("order", order)
                    putInt("rabbit_point_earned", rabbitPointEarned ?: 0)
                }
            }
    }
}
