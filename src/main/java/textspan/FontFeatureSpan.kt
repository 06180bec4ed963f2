/*
 * Applies an OpenType font-feature settings string to spanned text, on both the draw and measure
 * paints, so layout matches rendering.
 */
package textspan

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFeatureSpan(private val fontFeatureSettings: String) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatureSettings
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatureSettings
    }
}
