/*
 * Turns underline and strike-through on or off for spanned text at draw time; false clears an
 * effect already on the paint.
 */
package textspan

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikeSpan(
    private val underline: Boolean,
    private val strikeThrough: Boolean
) : CharacterStyle() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = underline
        textPaint.isStrikeThruText = strikeThrough
    }
}
