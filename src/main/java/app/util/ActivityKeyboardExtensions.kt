package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for the given view's window.
 */
fun Activity.hideKeyboard(view: View) {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Hides the soft keyboard of the focused view, or of the window's decor view when nothing has
 * focus.
 */
fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: window.decorView)
}
