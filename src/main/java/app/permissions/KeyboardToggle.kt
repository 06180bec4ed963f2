package app.permissions

import androidx.fragment.app.Fragment
import app.ui4.hideKeyboard
import app.ui4.showKeyboard

/**
 * Hides the soft keyboard while hide is true (e.g. while loading) and shows it again for the
 * focused view afterwards. Does nothing when the fragment has no view.
 */
fun Fragment.toggleKeyboard(hide: Boolean) {
    val target = activity?.currentFocus ?: view ?: return
    if (hide) target.hideKeyboard() else target.showKeyboard()
}
