/*
 * Reads the order from the fragment's arguments, then draws its QR code and amount and sends a
 * paid-button tap to LorviLinViewModel as OnIHaveMadePaymentEvent. The view model answers through
 * eventFlow: Idle takes the user to the main screen, and ShowToast shows a message. Create the
 * fragment with newInstance so the order is stored under the key the getter reads.
 */
package com.lanlenia.android.promptpaypayment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.ext.finishActivity
import app.ui4.showFragmentMessage
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.util.QrCodeGenerator
import com.lanlenia.android.main.MainActivity
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import formatting.formatPrice
import kotlinx.coroutines.launch
import lorvilin.howtopay.HowToPayDialog

/**
 * Shows the PromptPay QR code and amount of an order. "How to pay" opens the steps dialog; "Paid"
 * asks the server for the payment status; once it is paid the app goes back to the main screen.
 */
@AndroidEntryPoint
class LorviLinFragment : HiltLorviLinFragment() {

    private val viewModel: LorviLinViewModel by viewModels()

    /**
     * Read from the arguments on every access. It is null when the fragment was built with a null
     * order.
     */
    private val order: Order?
        get() = arguments?.getParcelable(ORDER_KEY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.prompt_pay_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an order, the QR image, the amount and the paid button keep their inflated
        // state, and the paid button gets no listener. Only the how-to-pay link is wired.
        order?.let { order ->
            order.qrCode?.let { qrCode ->
                val size = resources.displayMetrics.widthPixels / 2
                // The square QR bitmap is half the screen width, for example 540 px on a screen
                // 1080 px wide.
                view.findViewById<ImageView>(R.id.qr_image).setImageBitmap(QrCodeGenerator.generateQrBitmap(qrCode, size))
            }
            view.findViewById<TextView>(R.id.amount_value_textview).text = order.totalPrice.formatPrice()
            view.findViewById<View>(R.id.paid_button).setOnClickListener {
                viewModel.handleIntent(LorviLinEvent.OnIHaveMadePaymentEvent(order))
            }
        }
        view.findViewById<View>(R.id.how_to_pay_textview).setOnClickListener {
            HowToPayDialog().show(childFragmentManager, HowToPayDialog::class.java.simpleName)
        }
        // The flow is collected in the view's lifecycle scope, so collection stops when the view
        // is destroyed and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { effect ->
                when (effect) {
                    is LorviLinEffect.Idle -> navigateToMain()
                    is LorviLinEffect.ShowToast -> showFragmentMessage(effect.message)
                }
            }
        }
    }

    /** Opens the main screen on a fresh task and closes the payment screen. */
    fun navigateToMain() {
        activity?.let {
            val intent = Intent(it, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finishActivity()
        }
    }

    companion object {
        private const val ORDER_KEY = "order"

        fun newInstance(order: Order?): LorviLinFragment = LorviLinFragment().apply {
            arguments = bundleOf(ORDER_KEY to order)
        }
    }
}
