package views

import android.view.View

/**
 * Visibility shorthands. Hiding means GONE, not INVISIBLE.
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

/** A null view is ignored. */
fun View?.setHidden() {
    this?.hide()
}

infix fun View.visibleIf(visible: Boolean) = if (visible) show() else hide()

infix fun View.goneIf(gone: Boolean) = visibleIf(!gone)

fun setVisibleOrGone(view: View?, visible: Boolean) {
    view?.visibleIf(visible)
}

fun View.enable() {
    isEnabled = true
}
