/*
 * Builds a Snackbar whose look comes from a custom coupon layout. The Snackbar is created with
 * empty text and its own background made transparent. The inflated layout is then added to it,
 * carrying the message, a tinted container and a close button that dismisses it. The caller must
 * call show() on the result.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.minorfoodgroup.one1112.one.R

object SnackbarHelper {

    fun makeCouponSnackbar(
        context: Context,
        view: View,
        message: String,
        @ColorRes backgroundColor: Int = R.color.philippine_green,
        duration: Int = 2000
    ): Snackbar {

        // Snackbar reads a positive duration as milliseconds, so the default 2000 shows it for two
        // seconds.
        val snackbar = Snackbar.make(view, "", duration)
        val snackBarView = LayoutInflater.from(view.context).inflate(
            R.layout.layout_coupon_code_snackbar,
            null
        )

        with(snackbar.view as Snackbar.SnackbarLayout) {

            val tvMessage = snackBarView.findViewById<TextView>(R.id.tvCouponCodeSnackbarMessage)
            val ibClose = snackBarView.findViewById<ImageButton>(R.id.ibCouponCodeSnackbarClose)
            val flContainer =
                snackBarView.findViewById<FrameLayout>(R.id.flCouponCodeSnackbarContainer)

            snackbar.view.setBackgroundColor(Color.TRANSPARENT)
            flContainer.backgroundTintList = ContextCompat.getColorStateList(
                context,
                backgroundColor
            )

            tvMessage.text = message
            ibClose.setOnClickListener(SnackbarClickListener(ibClose, snackbar))

            // Index 0 puts the custom layout first among the snackbar view's children, ahead of
            // its built-in text and action.
            addView(snackBarView, 0)
        }
        return snackbar
    }
}
