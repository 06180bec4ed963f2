/*
 * Extension helpers for common UI chores: action bar home buttons, status bar color, showing and
 * hiding the soft keyboard, and toasts. Each acts on the receiver's own context or window, and the
 * fragment variants do nothing when the fragment has no activity or context.
 */
package app.ui4

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/**
 * Passes [enabled] to three setters of the activity's support action bar
 */
fun AppCompatActivity.setActionBarEnabled(enabled: Boolean = true) {
  supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
  supportActionBar?.setDisplayShowHomeEnabled(enabled)
  supportActionBar?.setHomeButtonEnabled(enabled)
}

/**
 * Passes [enabled] to three setters of the support action bar, if the fragment's activity is an AppCompatActivity
 */
fun Fragment.setFragmentActionBarEnabled(enabled: Boolean = true) {
  if (activity is AppCompatActivity) {
    // `activity` is a getter, so the type check above does not smart-cast it and an explicit cast
    // is needed.
    val actionBarActivity = activity as AppCompatActivity
    actionBarActivity.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    actionBarActivity.supportActionBar?.setDisplayShowHomeEnabled(enabled)
    actionBarActivity.supportActionBar?.setHomeButtonEnabled(enabled)
  }
}


fun View.hideKeyboard() {
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  // If the view is not attached, `windowToken` is null and no keyboard is hidden; flags 0 means no
  // extra hide conditions.
  imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.setStatusBarColor2(color: Int, light: Boolean) {
  // Below API 23 neither the color nor the light-icon flag is applied, so older devices keep their
  // theme's status bar.
  if (Build.VERSION.SDK_INT >= 23) {
    // `color` is a color resource id resolved through ContextCompat, not a raw ARGB value.
    window.statusBarColor = ContextCompat.getColor(this, color)
    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = light
 }
}

fun View.showKeyboard() {
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by hideKeyboard.
  imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}


fun Activity.showToast(messageId: Int, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, messageId, length).show()

fun Fragment.showFragmentToast(messageId: Int, length: Int = Toast.LENGTH_SHORT) {
  // When the fragment is detached, `context` is null and no toast is shown.
  context?.apply { Toast.makeText(this, messageId, length).show() }
}

fun Fragment.showFragmentMessage(message: String?) {
  // A null message is skipped, and a non-null one is shown with the long duration.
  context?.apply { message?.also { Toast.makeText(this, it, Toast.LENGTH_LONG).show() } }
}
