package ui.extensions

import js.j_2

/**
 * Reads 0 until first set; the setter takes a non-null Long, so the value can never become null
 * again.
 */
class NullableLongDelegate {
    private var value: Long? = null

    operator fun getValue(thisRef: Any?, property: j_2<*>): Long =
        value ?: 0L

    operator fun setValue(thisRef: Any?, property: j_2<*>, value: Long) = let {
        this.value = value
        return@let
    }
}
