package ui.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Sets only the margins given; the others keep their current values. Views whose params are not
 * MarginLayoutParams are left unchanged.
 */
fun View.applyMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    applyMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
}
