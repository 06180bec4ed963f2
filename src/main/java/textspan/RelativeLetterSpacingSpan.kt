package textspan

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets letter-spacing in pixels, not in proportion to the font size.
 * See [TextPaint.setLetterSpacing]
 *
 * @param emSpacing the letter-spacing in pixels.
 */
class RelativeLetterSpacingSpan(private val emSpacing: Float) : MetricAffectingSpan() {

    private fun applyLetterSpacing(paint: TextPaint) {
        // Converts pixels to ems, e.g. 2px at size 20 and scale 1 gives 0.1.
        val fontSize = paint.textSize * paint.textScaleX
        // A zero size leaves the spacing unchanged rather than dividing by zero.
        if (fontSize != 0f) {
            paint.letterSpacing = emSpacing / fontSize
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyLetterSpacing(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyLetterSpacing(textPaint)
    }
}
