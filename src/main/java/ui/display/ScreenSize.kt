package ui.display

import android.content.Context
import android.graphics.Point

/**
 * The size of the display in pixels: x is the width, y the height.
 */
fun Context.getScreenSize(): Point {
    val metrics = resources.displayMetrics
    return Point(metrics.widthPixels, metrics.heightPixels)
}
