package units

import androidx.compose.ui.unit.Dp

/**
 * Turns a plain number of density-independent pixels into a Compose Dp.
 */
object DimensionConverter {
    fun dpToPx(value: Float): Dp = Dp(value)
}
