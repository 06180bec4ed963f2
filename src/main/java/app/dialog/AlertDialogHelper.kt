/*
 * Builds an AlertDialog from an inflated custom layout with an optional title and message and one
 * confirm button; clicking it runs the optional callback and then dismisses the dialog.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.DialogAppAlertBinding
import com.minorfoodgroup.one1112.one.R
import ui.extensions.setTextOrHide

object AlertDialogHelper {

    private fun onPositiveClicked(
        onPositive: (() -> Unit)?,
        dialog: AlertDialog,
        view: View
    ) {
        // The callback runs before dismiss, so it still sees the dialog open; a null callback just
        // dismisses.
        onPositive?.invoke()
        dialog.dismiss()
    }

    /**
     * Not cancelable by default, so the confirm button is then the only built-in way to close it.
     */
    fun createAlertDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveText: String = context.getString(R.string.generic_ok_non_translate),
        onPositive: (() -> Unit)? = null,
        cancelable: Boolean = false
    ): AlertDialog {

        val dialogBinding = DialogAppAlertBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(dialogBinding.root.context)
            .setView(dialogBinding.root)
            .setCancelable(cancelable)
            .create()

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialogBinding.titleTextView.setTextOrHide(title)
        dialogBinding.messageTextView.setTextOrHide(message)
        dialogBinding.confirmButton.apply {
            text = positiveText
            setOnClickListener { onPositiveClicked(onPositive, dialog, it) }
        }

        return dialog
    }
}
