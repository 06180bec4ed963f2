/*
 * Shows a translucent, full-width dialog with a dimmed backdrop. Both its continue button and a
 * cancel run the callback stored by newInstance. The callback receives the dialog itself, so the
 * caller decides whether to dismiss it. The base class gets MenuViewModel through viewModels, and
 * setLoading does nothing here.
 */
package com.lanlenia.android.truemoneypayment.ui.phonenumber

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.resources3.ViewIds
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.menu.MenuViewModel

class ReminderWalletDialogFragment : HiltGenericFragment<MenuViewModel>() {

    private val menuViewModel: MenuViewModel by viewModels()

    override val viewModel: MenuViewModel
        get() = menuViewModel

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as back or a touch outside, is treated the same as Continue.
        onContinueClicked(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_fragment_reminder_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is adjusted here, once the dialog and its view exist.
        configureWindow()
        setupContinueButton()
    }

    private fun configureWindow() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                // Assigning flags replaces all existing window flags with FLAG_DIM_BEHIND alone,
                // which with dimAmount 0.7 darkens what lies behind.
                dimAmount = 0.7f
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }

    private fun setupContinueButton() {
        (view?.findViewById<View>(ViewIds.continueButton) as TextView)
            .setOnClickListener(::onContinueClick)
    }

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onContinueClicked(this)
    }

    companion object {
        /**
         * Shared by every instance. Until newInstance runs (a dialog the system restored), a
         * cancel or click only dismisses the dialog.
         */
        private var onContinueClicked: (DialogFragment) -> Unit = { it.dismiss() }

        fun newInstance(onContinueClicked: (DialogFragment) -> Unit): ReminderWalletDialogFragment {
            // The callback is stored in the companion object, so the latest call applies to every
            // instance, including ones already showing.
            this.onContinueClicked = onContinueClicked
            return ReminderWalletDialogFragment()
        }
    }

    override fun setLoading(loading: Boolean) {
    }
}
