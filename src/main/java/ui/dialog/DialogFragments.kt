package ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dismisses the dialog added under [tag], or [dialogFragment] itself when none is found; a dialog
 * that is not added is left alone.
 */
fun dismissFragment(dialogFragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
    val added = fragmentManager.findFragmentByTag(tag) as? DialogFragment ?: dialogFragment
    if (added.isAdded) {
        added.dismissAllowingStateLoss()
    }
}
