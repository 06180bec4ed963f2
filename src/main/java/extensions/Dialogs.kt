/*
 * Builders for AlertDialogs: a general dialog showing either a list adapter or a message with one
 * neutral button, an SSL error prompt, and a yes/no confirmation. The general and confirmation
 * dialogs go through createBuilder, which applies the app's alert style and sets a title only when
 * one is given. The SSL dialog uses the default theme. Each function returns the created dialog
 * without showing it, so callers must call show.
 */
package extensions

import android.content.Context
import android.content.DialogInterface
import android.net.http.SslError
import android.view.KeyEvent
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.minorfoodgroup.one1112.one.R

fun Context.createAlertDialog(
        title: String?,
        message: String?,
        buttonTextRes: Int,
        adapter: ArrayAdapter<String>? = null,
        listener: DialogInterface.OnClickListener? = null,
        cancelListener: DialogInterface.OnCancelListener? = null
): AlertDialog {
    val builder = createBuilder(title)
    // With an adapter, the message and button text are ignored and the listener receives taps on
    // list rows. Without one, the same listener handles the neutral button.
    if (adapter != null) {
        builder.setAdapter(adapter, listener)
    } else {
        builder.setMessage(message)
                .setNeutralButton(buttonTextRes, listener)
    }
    if (cancelListener != null) {
        builder.setOnCancelListener(cancelListener)
        // Releasing the back key also reports a cancel. Other key events return false so the
        // dialog keeps handling them as usual.
        builder.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.cancel()
                true
            } else false
        }
    }

    return builder.create()
}

private fun Context.createBuilder(title: String?): AlertDialog.Builder {
    val builder = AlertDialog.Builder(this, R.style.Widget_pizza_AlertDialogStyle)
    // Null and empty titles both leave the dialog without a title.
    if (!title.isNullOrEmpty()) {
        builder.setTitle(title)
    }
    return builder
}

fun Context.createSslErrorDialog(error: SslError?,
                                 onContinue: ((dialog: DialogInterface, which: Int) -> Unit)?,
                                 onCancel: ((dialog: DialogInterface, which: Int) -> Unit)?): AlertDialog {
    val builder = AlertDialog.Builder(this)
    // A null error falls through to the generic text. The suffix is appended to whichever text is
    // chosen, for example "The certificate has expired. Do you want to continue anyway?".
    val message = when (error?.primaryError) {
        SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
        SslError.SSL_EXPIRED -> "The certificate has expired."
        SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
        SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
        else -> "SSL Certificate error."
    } + " Do you want to continue anyway?"

    builder.setTitle("SSL Certificate Error")
    builder.setMessage(message)
    // The dialog closes after either button's callback; with a null callback the button just
    // closes it.
    builder.setPositiveButton("Continue") { dialog, which -> onContinue?.invoke(dialog, which) }
    builder.setNegativeButton("Cancel") { dialog, which -> onCancel?.invoke(dialog, which) }
    return builder.create()
}

fun Context.createConfirmDialog(message: String?,
                                onYes: ((DialogInterface, Int) -> Unit)? = null,
                                onNo: ((DialogInterface, Int) -> Unit)? = null,
                                onDismiss: (() -> Unit)? = null): AlertDialog {
    val builder = createBuilder(null)
    builder.setMessage(message)
            .setPositiveButton(R.string.label_yes) { dialog, which -> onYes?.invoke(dialog, which) }
            .setNegativeButton(R.string.label_no) { dialog, which -> onNo?.invoke(dialog, which) }
            .setOnCancelListener { onDismiss?.invoke() }
    return builder.create()
}
