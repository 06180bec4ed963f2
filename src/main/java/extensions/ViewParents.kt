package extensions

import android.view.View
import android.view.ViewGroup

/**
 * True when some parent of view delays its children's pressed state, as scrolling containers do.
 */
fun hasDelayedPressedParent(view: View): Boolean {
    var parent = view.parent
    while (parent is ViewGroup) {
        if (parent.shouldDelayChildPressedState()) return true
        parent = parent.parent
    }
    return false
}
