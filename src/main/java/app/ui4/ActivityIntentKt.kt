/*
 * Reads intent extras null-safely and reports whether a Context still refers to a live activity.
 */
package app.ui4

import android.app.Activity
import android.content.Context
import android.os.Build

fun Activity.getExtra(key: String): Any? = intent?.extras?.get(key)

fun Activity.getBooleanExtra(key: String, default: Boolean): Boolean = intent?.extras?.getBoolean(key, default) ?: default

/**
 * Gives null only when the intent or its extras are null; a missing key in a present Bundle yields
 * 0.
 */
fun Activity.getIntExtra(key: String): Int? = intent?.extras?.getInt(key)

fun Activity.getStringExtra(key: String): String? = intent?.extras?.getString(key)

fun Context?.isActivityAlive(): Boolean {
  if (this == null) return false
  // Any non-null non-Activity Context, or any Context before API 17, counts as alive.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this is Activity) {
    !this.isDestroyed
  } else true
}
