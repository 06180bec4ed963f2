/*
 * Checks that the layout's edit text is non-empty. A filled field has its error and drawables
 * cleared, while an empty one shows the error text with the drawable.
 */
package app.util

import android.graphics.drawable.Drawable
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.applyInputError(errorText: String, drawable: Drawable?): Boolean {
    val textCount = this.editText?.text?.isNotEmpty()
    if (textCount == true) {
        this.editText?.error = null
        this.editText?.setCompoundDrawables(null, null, null, null)
    } else {
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        this.editText?.setError(errorText, drawable)
    }
    // Reports whether text was present, and false when there is no edit text.
    return textCount ?: false
}
