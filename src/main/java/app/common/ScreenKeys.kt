package app.common

import app.strings.EncodedStrings.decode

object ScreenKeys {
    private const val KEY: Long = -42919021811417

    init {
        // Decoded at class load; the results are not kept.
        decode(-42734338217689)
        decode(-42794467759833)
        decode(-42858892269273)
    }

    /**
     * Decoded after the init block, once per process.
     */
    val key: String = decode(KEY)
}
