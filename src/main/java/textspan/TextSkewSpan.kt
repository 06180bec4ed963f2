/*
 * Adds horizontal skew to spanned text for drawing and measuring; += stacks it on skew already set
 * by other spans.
 */
package textspan

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class TextSkewSpan(private val skewOffset: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSkewX += skewOffset
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSkewX += skewOffset
    }
}
