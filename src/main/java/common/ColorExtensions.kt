package common

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colour value of a colour resource.
 */
fun Context.resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
