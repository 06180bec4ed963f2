package constants

/**
 * Marks a stretch of UI-driven updates (begin/end pairs, which may nest), so code can tell a
 * change made by the user's input from one made elsewhere.
 */
object UpdateScope {
    private var depth = 0

    val isActive: Boolean
        get() = depth > 0

    fun begin() {
        depth++
    }

    fun end() {
        if (depth > 0) depth--
    }
}
