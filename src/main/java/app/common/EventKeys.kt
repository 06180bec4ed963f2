/*
 * Exposes four strings that decode builds from fixed numbers when the object loads, with each keyX
 * coming from the constant of the same letter.
 */
package app.common

import app.strings.EncodedStrings.decode

object EventKeys {
    private const val D: Long = -24738425247449

    private const val A: Long = -24777079953113

    private const val C: Long = -24828619560665

    private const val B: Long = -24867274266329

    val keyA: String = decode(A)

    val keyB: String = decode(B)

    val keyC: String = decode(C)

    val keyD: String = decode(D)
}
