/*
 * Reports whether a nullable Context is usable: true for any Application or any Activity not yet
 * destroyed, false for null or other contexts.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity

fun Context?.isContextAlive(): Boolean =
    this != null && (this is Application ||
        (this is FragmentActivity && !this.isDestroyed) ||
        (this is Activity && !this.isDestroyed))
