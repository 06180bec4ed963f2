/*
 * Wraps a value handed out once: the first getContentIfNotHandled returns it, later calls return
 * null.
 */
package app.resource

open class ConsumableValue<out T> (value: T) {
    private val value: T
    private var consumed: Boolean = false

    init {
        this.value = value
    }

    fun getContentIfNotHandled(): T? = when {
        consumed -> null
        else -> {
            consumed = true
            value
        }
    }
}
