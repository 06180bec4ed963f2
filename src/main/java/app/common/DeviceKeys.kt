/*
 * Decodes several values at load and discards them, then decodes one key chosen by platform level.
 */
package app.common

import android.os.Build
import app.strings.EncodedStrings.decode

object DeviceKeys {

    private const val KEY18: Long = -41682071230169
    private const val KEY: Long = -41789445412569

    init {
        // Decoded at class load; the results are not kept.
        decode(-40960516724441)
        decode(-41067890906841)
        decode(-41166675154649)
        decode(-41269754369753)
        decode(-41347063781081)
        decode(-41454437963481)
        decode(-41553222211289)
        decode(-41656301426393)
    }

    /**
     * On API 26 or later KEY18 is decoded, so API 30 gets decode(KEY18) and API 24 gets
     * decode(KEY).
     */
    val key: String = decode(if (Build.VERSION.SDK_INT >= 26) KEY18 else KEY)
}
