package display

import android.content.Context

/**
 * Pixels per dp (the display density, truncated to an int): density 3 gives 3.
 */
val Context.density: Int
    get() = resources.displayMetrics.density.toInt()
