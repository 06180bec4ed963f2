/*
 * A span that swaps in a given typeface for both drawing and measuring, so the measured text width
 * matches what is drawn.
 */
package text.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class TypefaceSpan(typeface: Typeface) : MetricAffectingSpan() {
    private val typeface: Typeface

    /**
     * An span which changes the typeface.
     *
     * @param typeface The typeface to change to.
     */
    init {
        this.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint)
    }

    open fun applyStyle(paint: Paint) {
        val tf: Typeface? = paint.getTypeface()
        val oldStyle: Int = tf?.getStyle() ?: 0
        // Style bits that the old typeface has and the new one lacks are faked. For example, old
        // BOLD_ITALIC (3) with new BOLD (1) gives 3 and ~1 = 2, which is ITALIC, so the text gets
        // skewed.
        val fake: Int = oldStyle and typeface.getStyle().inv()
        if (fake and Typeface.BOLD != 0) {
            paint.setFakeBoldText(true)
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.setTextSkewX(-0.25f)
        }
        paint.setTypeface(typeface)
    }
}
