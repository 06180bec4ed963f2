/*
 * Moves text up or down by a fraction of the font ascent, the same way for drawing and for
 * measuring.
 */
package textspan

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

open class BaselineShiftSpan(private val ratio: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // Ascent is negative, so a positive ratio raises text: ascent -21 with ratio 0.5 gives
        // ceil(-10.5) = -10; += stacks on other shifts.
        val baselineShift = ceil(textPaint.ascent() * ratio).toInt()
        textPaint.baselineShift += baselineShift
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        val baselineShift = ceil(textPaint.ascent() * ratio).toInt()
        textPaint.baselineShift += baselineShift
    }
}
