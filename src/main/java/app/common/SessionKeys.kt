/*
 * Exposes the token and user strings that decode builds from fixed numbers when the object loads.
 */
package app.common

import app.strings.EncodedStrings.decode

object SessionKeys {
    private const val TOKEN_KEY: Long = -17552944961241

    private const val USER_KEY: Long = -17591599666905

    val tokenKey: String = decode(TOKEN_KEY)

    val userKey: String = decode(USER_KEY)
}
