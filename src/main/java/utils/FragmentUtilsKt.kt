/*
 * Fragment transaction helpers that show, add or replace a fragment under a tag and dismiss
 * dialogs by class name. addFragment and replaceFragment follow the same order: a fragment that is
 * already added is only shown, then an existing back-stack entry for the tag is popped to, and
 * only if none exists is the fragment put into the container. Each transaction is committed with
 * commitAllowingStateLoss.
 */
package utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ui.dialog.dismissFragment

/**
 * -----------------------------------------------------------------------------------------
 * FragmentUtilsKt
 *
 * Utility class for managing Fragment.
 * ------------------------------------------------------------------------------------------
 */

/**
 *
 * Description: add fragment to fragment stack
 *
 */
fun FragmentManager.addFragment(
    fragment: Fragment,
    containerView: Int,
    addToBackStack: Boolean,
    fragmentTag: String
) {
    // An empty tag or a fragment that is already visible makes the call do nothing.
    if (fragmentTag.isNotEmpty() && !fragment.isVisible) {
        val fragmentTransaction = this.beginTransaction()
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else if (!popBackStackImmediate(fragmentTag, 0)) {
            fragmentTransaction.add(containerView, fragment, fragmentTag)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
        }
        // This commits even after the state is saved, but the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }
}

/**
 * Description: replace a fragment with another
 *
 * @param fragment: Fragment -> replaced fragment
 * @param containerView: Int -> target container
 * @param addToBackStack: Boolean -> add to backstack
 * @param fragmentTag: String -> target fragment tag
 *
 */
fun FragmentManager.replaceFragment(
    fragment: Fragment,
    containerView: Int,
    addToBackStack: Boolean,
    fragmentTag: String = fragment.javaClass.toString()
) {
    // The default tag is the class's toString, for example "class app.HomeFragment".
    if (fragmentTag.isNotEmpty() && !fragment.isVisible) {
        val fragmentTransaction = this.beginTransaction()
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else if (!popBackStackImmediate(fragmentTag, 0)) {
            fragmentTransaction.replace(containerView, fragment, fragmentTag)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }
}

/**
 * A null dialog is ignored. Otherwise its fully qualified class name is passed to dismissFragment
 * as the tag.
 */
fun FragmentManager.dismissDialog(dialogFragment: DialogFragment?) {
    if (dialogFragment != null) {
        dialogFragment.javaClass.name.run {
            dismissFragment(dialogFragment, this@dismissDialog, this)
        }
    }
}
