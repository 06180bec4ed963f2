/*
 * Reads a required color from a TypedArray, throwing IllegalArgumentException when the attribute
 * has no value.
 */
package app.ui3

import android.content.res.TypedArray

private fun TypedArray.requireAttribute(index: Int) {
    require(hasValue(index)) {
        "Attribute not defined in set."
    }
}

fun TypedArray.getRequiredColor(index: Int): Int {
    requireAttribute(index)
    return getColor(index, 0)
}
