/*
 * Small TextView helpers that set text, paint flags, scrolling and compound drawables. Most act
 * only when their flag is true or their text is non-empty, and do nothing otherwise.
 */
package ui.extensions

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui5.toSpanned
import utils.applyColorFilter

fun TextView.setHtmlText(text: String?) {
    when {
        // Null or empty text leaves the current text untouched.
        text.isNullOrEmpty() -> return
        else -> setText(text.toSpanned())
    }
}

fun TextView.enableScrolling(enable: Boolean) {
    if (enable)
        movementMethod = ScrollingMovementMethod()
}

fun TextView.setStrikeThrough(enable: Boolean) {
    if (enable)
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * Unlike setStrikeThrough, false clears the strike-through.
 */
fun TextView.setStrikeThroughIf(enable: Boolean) {
    paintFlags = if (enable)
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun TextView.setTextOrHide(text: String?) {
    when {
        // Non-empty text does not change visibility, so a view hidden by an earlier call stays
        // GONE.
        text.isNullOrEmpty() -> visibility = View.GONE
        else -> setText(text)
    }
}

fun TextView.setUnderline(enable: Boolean) {
    if (enable)
        // False leaves any existing underline in place.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.setCompoundDrawablesTinted(
    left: Drawable?,
    top: Drawable?,
    right: Drawable?,
    bottom: Drawable?,
    @ColorInt tintColor: Int,
    scale: Double
) {
    // Drawables are scaled and set before tinting, and the same instances are then tinted.
    setCompoundDrawablesScaled(left, top, right, bottom, scale)

    // Int.MAX_VALUE means "no tint"
    if (tintColor != Int.MAX_VALUE) {
        left?.applyColorFilter(tintColor)
        top?.applyColorFilter(tintColor)
        right?.applyColorFilter(tintColor)
        bottom?.applyColorFilter(tintColor)
    }
}
