/*
 * Shows a long, centered toast built from a custom layout and keeps the latest one, so callers can
 * ask whether it is on screen.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.minorfoodgroup.one1112.one.R
import app.resources3.ViewIds

object ToastHelper {

    private var currentToast: Toast? = null

    /**
     * False until a toast has been shown; after that it reports whether the last toast's custom
     * view is currently shown.
     */
    val isToastShowing: Boolean
        get() = currentToast?.view?.isShown ?: false

    fun showCustomToast(context: Context?, message: String) {
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null)
        layout.findViewById<TextView>(ViewIds.message).text = message

        Toast(context).apply {
            currentToast = this
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_LONG
            view = layout

        }.show()
    }
}
