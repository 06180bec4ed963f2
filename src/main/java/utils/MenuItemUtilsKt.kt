package utils

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.annotation.ColorInt

/**
 * -----------------------------------------------------------------------------------------
 * MenuItemUtilsKt
 *
 * Utility class for managing Menu Item.
 * ------------------------------------------------------------------------------------------
 */

/**
 *
 * Description: Tinted the [MenuItem] title
 *
 * @param color: Int -> Title color
 */
fun MenuItem.tintMenuItemTitle(@ColorInt color: Int) {
    //change color of menu's title
    val spannableTitle = SpannableString(title).apply {
        // The span colors the whole title, from 0 to its length; an empty title gets an empty
        // span.
        setSpan(ForegroundColorSpan(color), 0, length, 0)
    }
    // Assigning the spannable back replaces the plain title.
    title = spannableTitle
}
