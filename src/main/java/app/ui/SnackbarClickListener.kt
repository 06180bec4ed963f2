/*
 * Click listener for a snackbar's close button; it dismisses the snackbar but ignores taps within
 * 500 ms of the previous one.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.google.android.material.snackbar.Snackbar
import ui.extensions.lastClickTime

class SnackbarClickListener(
    private val button: View,
    private val snackbar: Snackbar
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ignore clicks that come within 500 ms of the previous one
        if (SystemClock.elapsedRealtime() - button.lastClickTime > 500) {
            view.isEnabled = false
            snackbar.dismiss()
            view.isEnabled = true
        }
        // Stamped on every tap, ignored ones too, so a steady run of quick taps stays ignored.
        button.lastClickTime = SystemClock.elapsedRealtime()
    }
}
