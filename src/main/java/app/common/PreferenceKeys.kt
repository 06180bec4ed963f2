package app.common

import app.strings.EncodedStrings.decode

object PreferenceKeys {
    private const val A: Long = -20486407624409

    /**
     * Decoded once, when the object is first accessed, and never recomputed.
     */
    val keyA: String = decode(A)

    /** The name the deal screens use for keyA. */
    val preferenceKey: String get() = keyA
}
