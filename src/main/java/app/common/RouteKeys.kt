/*
 * Exposes one string that decode builds from a fixed number when the object loads.
 */
package app.common

import app.strings.EncodedStrings.decode

object RouteKeys {
    private const val KEY: Long = -10925810423513

    val key: String = decode(KEY)
}
