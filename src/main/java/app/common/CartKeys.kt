package app.common

import app.strings.EncodedStrings.decode

object CartKeys {
    private const val KEY: Long = -3336603211481
    private val CART_KEY = decode(KEY)

    init {
        // Decoded at class load; the results are not kept.
        decode(-3426797524697)
        decode(-3491222034137)
    }

    /**
     * Returns the cached value. Decoding happens only once, at load.
     */
    val key: String get() = CART_KEY
}
