package ui.extensions

import java.util.WeakHashMap
import kotlin.reflect.KProperty

/**
 * Keeps one value per receiver, so each view has its own. A receiver reads 0 until first set; the
 * setter takes a non-null Long, so the value can never become null again.
 */
class NullableLongDelegate {
    private val values = WeakHashMap<Any?, Long>()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        values[thisRef] ?: 0L

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) = let {
        values[thisRef] = value
        return@let
    }
}
