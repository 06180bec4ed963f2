/*
 * Shows a dialog for picking a payment method, with its selection state kept in
 * SelectPaymentViewModel. When the view is created, it reads the disclaimer flag and the
 * unavailable methods from its arguments, then asks the view model to resolve and select the
 * current method. Observers copy each method's selection flag onto its button, label and check
 * icon, and hide the buttons of unavailable methods. Buttons only report confirmations to the view
 * model. Its action trigger closes the dialog, first handing it to the True Money callback when
 * that method is selected, and its reset trigger opens the credit card list through the parent
 * fragment. Instances come from create(), which fills the arguments and the shared callback before
 * the view exists.
 */
package payment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.common.AppConstants
import app.common.CodeKeys
import constants.CreditCardConstants
import app.databinding.SelectPaymentBinding
import app.util.viewBinding
import com.lanlenia.android.checkout.CheckoutFragment
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.creditcard.CreditCardListActivity
import com.lanlenia.android.selectpayment.SelectPaymentViewModel
import ui.extensions.setGone
import ui.extensions.setVisible

class SelectPaymentFragment : BasePaymentFragment() {

    /**
     * Scoped to this fragment through viewModels(), and it overrides the base class's view model.
     */
    override val viewModel by viewModels<SelectPaymentViewModel>()
    /**
     * Inflated lazily by viewBinding, so onCreateView only returns its root.
     */
    private val binding by viewBinding(SelectPaymentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun setLoading(isLoading: Boolean) {
    }

    /**
     * When the parent is a CheckoutFragment, its selected card is cleared on every dismissal,
     * including the one that follows opening the card list; any other parent is ignored.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? CheckoutFragment)?.clearSelectedCard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selection values are set before observers attach, and LiveData delivers its latest value
        // to each observer when it subscribes.
        restoreSelection()
        bindClickListeners()
        observeViewModel()
    }

    private fun restoreSelection() = with(binding) {
        // Falls back to false when the arguments or the key are missing.
        warningGroup.setVisible(arguments?.getBoolean(AppConstants.EXTRA_SHOW_DISCLAIMER, false) ?: false)
        // The visibility of both the Dorbe Tor and credit card buttons is driven by the same
        // isCashAvailable() result.
        dorbeTorButton.setGone(viewModel.isCashAvailable())
        creditCardButton.setGone(viewModel.isCashAvailable())
        viewModel.setUnavailableMethods(
            arguments?.getSerializable(AppConstants.EXTRA_UNAVAILABLE_PAYMENT_METHODS) as ArrayList<PaymentMethod>)
        // TRUE_MONEY, PROMPT_PAY and any other resolved method select nothing here.
        when (viewModel.resolvePaymentMethod()) {
            PaymentMethod.CASH -> viewModel.selectCash()
            PaymentMethod.LINE_PAY -> viewModel.selectLinePay()
            PaymentMethod.CREDIT_CARD -> viewModel.selectCreditCard()
            else -> Unit
        }
    }

    private fun bindClickListeners() = with(binding) {
        // Every button reports through the view model, and none of them dismisses the dialog
        // directly.
        cashButton.setOnClickListener { viewModel.onPaymentConfirmed() }
        dorbeTorButton.setOnClickListener { viewModel.onDorbeTorConfirmed() }
        creditCardButton.setOnClickListener { viewModel.onCreditCardConfirmed() }
        linePayButton.setOnClickListener { viewModel.onLinePayConfirmed() }
        lorviLinButton.setOnClickListener { viewModel.onLorviLinConfirmed() }
        // Cancel asks the view model to refresh instead of closing the dialog itself.
        cancelButton.setOnClickListener { viewModel.triggerRefresh() }
    }

    private fun observeViewModel() {
        viewModel.getActionTrigger().observe(viewLifecycleOwner) {
            // The callback gets this dialog before it is dismissed, so it can still use it.
            if (viewModel.getSelectedPaymentMethod().value == PaymentMethod.TRUE_MONEY) {
                onDorbeTorWalletSelected(this)
            }
            // dismissAllowingStateLoss still works after the host has saved its state, where
            // dismiss() would throw.
            dismissAllowingStateLoss()

        }
        viewModel.getResetTrigger().observe(viewLifecycleOwner) {
            openCreditCardList()
        }
        // Each selection observer keeps the button, the label and the check icon in step; Dorbe
        // Tor has no label to update.
        viewModel.getIsCash().observe(viewLifecycleOwner) { isActive ->
            binding.cashButton.isSelected = isActive
            binding.cashTextView.isSelected = isActive
            binding.cashSelectIcon.setVisible(isActive)
        }
        viewModel.getIsDorbeTor().observe(viewLifecycleOwner) { isActive ->
            binding.dorbeTorButton.isSelected = isActive
            binding.dorbeTorSelectIcon.setVisible(isActive)
        }
        viewModel.getIsCreditCard().observe(viewLifecycleOwner) { isActive ->
            binding.creditCardButton.isSelected = isActive
            binding.creditTextView.isSelected = isActive
            binding.creditCardSelectIcon.setVisible(isActive)
        }
        viewModel.getIsLinePay().observe(viewLifecycleOwner) { isActive ->
            binding.linePayButton.isSelected = isActive
            binding.linePayImageView.isSelected = isActive
            binding.linePaySelectIcon.setVisible(isActive)
        }
        viewModel.getIsLorviLin().observe(viewLifecycleOwner) { isActive ->
            binding.lorviLinButton.isSelected = isActive
            binding.lorviLinTextView.isSelected = isActive
            binding.lorviLinSelectIcon.setVisible(isActive)
        }
        // Applied again on each new list, but updateAvailability only hides buttons and never
        // shows them again.
        viewModel.getUnavailableMethods().observe(viewLifecycleOwner) {
            updateAvailability(it)
        }
    }

    /**
     * Nothing happens without a parent fragment. The parent gets the card under
     * CreditCardConstants.REQUEST_CODE, and dismissing afterwards triggers onDismiss.
     */
    private fun openCreditCardList() {
        parentFragment?.let { parentFragment ->
            Intent(context, CreditCardListActivity::class.java).let { intent ->
                intent.putExtra(CodeKeys.codeKeyName, true)
                parentFragment.startActivityForResult(intent, CreditCardConstants.REQUEST_CODE)
                dismiss()
            }
        }
    }

    // Hides every listed method; the empty state shows once all of them are unavailable.
    private fun updateAvailability(methods: List<PaymentMethod>) {
        with(binding) {
            methods.forEach { method ->
                when (method) {
                    // TRUE_MONEY maps to the Dorbe Tor button, and PROMPT_PAY on the line below
                    // maps to the LorviLin button.
                    PaymentMethod.TRUE_MONEY -> dorbeTorButton.setGone()
                    PaymentMethod.CREDIT_CARD -> creditCardButton.setGone()
                    PaymentMethod.CASH -> cashButton.setGone()
                    PaymentMethod.LINE_PAY -> linePayButton.setGone()
                    PaymentMethod.PROMPT_PAY -> lorviLinButton.setGone()
                    else -> Unit
                }
            }
            // For example, [CASH, LINE_PAY] hides two buttons and keeps the empty state hidden;
            // only a list holding all five of these methods shows it.
            noAvailableButton.setVisible(
                methods.containsAll(
                    listOf(
                        PaymentMethod.CASH,
                        PaymentMethod.CREDIT_CARD,
                        PaymentMethod.PROMPT_PAY,
                        PaymentMethod.TRUE_MONEY,
                        PaymentMethod.LINE_PAY
                    )
                )
            )
        }
    }

    /**
     * The companion holds process-wide state shared by every SelectPaymentFragment instance.
     */
    companion object Factory {
        // Receives this dialog when True Money was chosen before it closes.
        private lateinit var onDorbeTorWalletSelected: (DialogFragment) -> Unit

        /**
         * Copies the disclaimer flag from the intent, which is false when the intent is null, and
         * the unavailable list into arguments, so both come back when the fragment is recreated.
         */
        fun create(intent: Intent?, onDorbeTorWalletSelected: (DialogFragment) -> Unit) = SelectPaymentFragment()
            .apply {
                // Each create call replaces the callback for every existing instance as well.
                Factory.onDorbeTorWalletSelected = onDorbeTorWalletSelected
                arguments = Bundle().apply {
                    putBoolean(
                        AppConstants.EXTRA_SHOW_DISCLAIMER,
                        intent?.getBooleanExtra(AppConstants.EXTRA_SHOW_DISCLAIMER, false) ?: false
                    )
                    putSerializable(
                        AppConstants.EXTRA_UNAVAILABLE_PAYMENT_METHODS,
                        intent?.getSerializableExtra(AppConstants.EXTRA_UNAVAILABLE_PAYMENT_METHODS) as ArrayList<PaymentMethod>
                    )
                }
            }
    }

}
