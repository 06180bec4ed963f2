/*
 * Forces each line to a fixed pixel height by scaling descent and placing ascent that distance
 * above it.
 */
package textspan

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

class LineHeightSpan2 constructor(private val lineHeight: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val actualHeight = (fm.descent - fm.ascent)
        // Also prevents dividing by zero below.
        if (actualHeight <= 0) {
            return
        }

        // Ascent -30, descent 10, lineHeight 60: ratio 1.5, descent 15, ascent -45.
        val ratio = (lineHeight * 1.0f) / (fm.descent - fm.ascent)
        fm.descent = ceil(fm.descent * ratio.toDouble()).toInt()
        fm.ascent = (fm.descent - lineHeight)
    }
}
