package extensions

import android.view.View

/**
 * Makes the view ignore clicks and show its disabled state.
 */
fun View.disable() {
    isEnabled = false
}
