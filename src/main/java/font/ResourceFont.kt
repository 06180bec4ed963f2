/*
 * Identifies a font by resource id, weight and style, and compares, hashes and prints by all
 * three.
 */
package font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

class ResourceFont(resId: Int, weight: FontWeight, style: FontStyle) : Font {
    val resId: Int
    override val weight: FontWeight
    override val style: FontStyle

    init {
        this.resId = resId
        this.weight = weight
        this.style = style
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        if (resId != other.resId) return false
        if (weight != other.weight) return false
        if (style != other.style) return false
        return true
    }

    /**
     * Combines fields with factor 31: resId 2 gives (62 + weight hash) times 31 plus style hash,
     * so equal fonts get equal hashes.
     */
    override fun hashCode(): Int = (resId * 31 + weight.hashCode()) * 31 + style.hashCode()

    override fun toString(): String = "ResourceFont(resId=$resId, weight=$weight, style=$style)"
}
