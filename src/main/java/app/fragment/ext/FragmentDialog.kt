/*
 * Reports whether a DialogFragment's dialog is shown; false when no dialog exists.
 */
package app.fragment.ext

import android.annotation.SuppressLint
import androidx.fragment.app.DialogFragment

@SuppressLint("RestrictedApi")
fun DialogFragment.isDialogShowing(): Boolean {
    return dialog?.run { isShowing && (isVisible || isDetached) } ?: false
}
