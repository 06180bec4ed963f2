package ui.extensions

import kotlin.reflect.KProperty

/**
 * Reads 0 until first set; the setter takes a non-null Long, so the value can never become null
 * again.
 */
class NullableLongDelegate {
    private var value: Long? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        value ?: 0L

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) = let {
        this.value = value
        return@let
    }
}
