/*
 * Exposes two strings that decode builds from fixed numbers when the object loads.
 */
package app.common

import app.strings.EncodedStrings.decode

object AuthKeys {
    private const val B: Long = -36562470213337

    private const val A: Long = -36596829951705

    val keyB: String = decode(B)

    val keyA: String = decode(A)
}
