package utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/**
 * -----------------------------------------------------------------------------------------
 * DrawableUtilsKt
 *
 * Utility class for managing Drawable.
 * ------------------------------------------------------------------------------------------
 **/

/**
 *
 * Description: Tint a specific color for Drawable
 *
 * @param color: Int -> Color that will be tinted
 *
 */
fun Drawable.applyColorFilter(color: Int) = setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
