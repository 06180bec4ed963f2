package ui.extensions

import android.view.View

/**
 * Hides the view but keeps its space in the layout. A null view is ignored.
 */
fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}
