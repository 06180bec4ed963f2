/*
 * A FontFamily built with false that holds a typeface; equality, hash and text all come from
 * typeface alone, so it must be set before any is read.
 */
package font

import androidx.compose.ui.text.font.Typeface

class LoadedFontFamily protected constructor() : FontFamily(false) {
    lateinit var typeface: Typeface
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false
        if (typeface != other.typeface) return false
        return true
    }

    override fun hashCode(): Int = typeface.hashCode()

    override fun toString(): String = "LoadedFontFamily(typeface=$typeface)"
}
