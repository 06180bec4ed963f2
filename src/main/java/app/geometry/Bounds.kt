package app.geometry

/**
 * A rectangle given by its edges, in pixels.
 */
data class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        /**
         * The empty rectangle at the origin.
         */
        fun defaultBounds(): Bounds = Bounds(0, 0, 0, 0)
    }
}
