package extensions

import android.graphics.Color
import kotlin.math.roundToInt

/**
 * [color] with its alpha multiplied by [factor] (0 gives transparent, 1 keeps it as it is).
 */
fun adjustAlpha(color: Int, factor: Float): Int =
    Color.argb((Color.alpha(color) * factor).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
