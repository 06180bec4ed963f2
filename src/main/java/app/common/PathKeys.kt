package app.common

import app.strings.EncodedStrings.decode

object PathKeys {
    private const val KEY: Long = -3130444781273
    private val ROUTE_KEY = decode(KEY)

    init {
        // Decoded at class load; the result is not kept.
        decode(-3224934061785)
    }

    /**
     * Returns the value decoded at load, with no decoding per read.
     */
    val key: String get() = ROUTE_KEY

    // Extra the deal screen opens the sign-in screen with (a plain key).
    const val authenticationKey = "authentication_key"

    // Extra the cart screen opens the BOGO pizza screen with: its change flag, the key BogoCalnoRixActivity reads (PizzaKeys.getIsBogoKey()).
    const val CART = "is_bogo"
}
