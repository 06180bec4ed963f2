/*
 * Shows a one-button result dialog whose OK action comes from create. The dialog cannot be
 * cancelled, so OK is the only way to close it. A dialog rebuilt by the system through the
 * no-argument constructor keeps the default action.
 */
package com.lanlenia.android.benefits.sharebenefit

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.minorfoodgroup.one1112.one.R

/**
 * Tells the member the benefit was shared; the OK button hands the dialog to onDone.
 */
class ResultDialogFragment : DialogFragment() {

    /**
     * dismissAllowingStateLoss lets the default action close the dialog even after the host has
     * saved its state, where a plain dismiss would throw.
     */
    private var onDone: (DialogFragment) -> Unit = { it.dismissAllowingStateLoss() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the DialogFragment rather than the Dialog, so back presses and touches outside
        // the dialog leave it open.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_share_benefit)
            .setMessage(R.string.message_share_benefit_success)
            .setPositiveButton(R.string.label_ok) { _, _ -> onDone(this) }
            .create()
    }

    companion object {
        fun create(onDone: (DialogFragment) -> Unit) = ResultDialogFragment().apply {
            this.onDone = onDone
        }
    }
}
