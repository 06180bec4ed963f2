package com.lanlenia.android.benefits.addfriendbenefit

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.minorfoodgroup.one1112.one.R

/**
 * Asks to confirm the friend's phone number before it is added to the card. Each button hands the
 * dialog to its callback, which decides whether to dismiss it.
 */
class CreditCardFragments : DialogFragment() {

    private var okCallBackAction: (DialogFragment) -> Unit = DismissDialogAction
    private var cancelCallBackAction: (DialogFragment) -> Unit = DismissDialogAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not kept across a recreation, so a restored dialog closes rather than
        // offer an OK that adds nothing; the form asks again on its next submit.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val phoneNumber = arguments?.getString(PHONE_NUMBER_KEY).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_add_friend_benefit)
            .setMessage(getString(R.string.message_add_friend_benefit_confirm, phoneNumber))
            .setPositiveButton(R.string.label_ok) { _, _ -> okCallBackAction(this) }
            .setNegativeButton(R.string.label_cancel) { _, _ -> cancelCallBackAction(this) }
            .create()
    }

    companion object {
        private const val PHONE_NUMBER_KEY = "phone_number"

        fun newInstance(
            phoneNumber: String,
            okCallBackAction: (DialogFragment) -> Unit,
            cancelCallBackAction: (DialogFragment) -> Unit
        ) = CreditCardFragments().apply {
            arguments = Bundle().apply { putString(PHONE_NUMBER_KEY, phoneNumber) }
            this.okCallBackAction = okCallBackAction
            this.cancelCallBackAction = cancelCallBackAction
        }
    }
}

/**
 * A dialog button action that only closes the dialog.
 */
object DismissDialogAction : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
