package app.common

import app.strings.EncodedStrings.decode

object ConfigKeys {
    private const val KEY: Long = -30832983840473

    /**
     * Decoded once, when ConfigKeys is first touched.
     */
    val key: String = decode(KEY)
}
