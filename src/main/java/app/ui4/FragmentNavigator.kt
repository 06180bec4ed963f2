package app.ui4

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import utils.addFragment
import utils.replaceFragment

/**
 * Activity-level shortcuts that pass fragment add, replace and lookup to utils helpers on the
 * support fragment manager, and show dialogs without throwing on a state error.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false,
                                  tag: String = fragment.javaClass.toString())
  = supportFragmentManager.addFragment(fragment, containerId, addToBackStack, tag)

fun AppCompatActivity.findFragment(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false,
                                      tag: String = fragment.javaClass.toString()) =
    supportFragmentManager.replaceFragment(fragment, containerId, addToBackStack, tag)

/**
 * An IllegalStateException from show, such as one thrown after the activity's state is saved, is
 * swallowed and the dialog is simply not shown.
 */
fun DialogFragment.showDialogFragment(fm: FragmentManager, tag: String) {
  try {
    show(fm, tag)
  } catch (ignore: IllegalStateException) {
  }
}
