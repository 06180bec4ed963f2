package app.common

import app.strings.EncodedStrings.decode
import constants.SourceExtras

object OrderKeys {
    /**
     * Runs first, before keyA, keyC and keyB, which decode in that textual order.
     */
    init {
        // Decoded at class load; the result is not kept.
        decode(-37245370013401)
    }

    private const val A: Long = -37279729751769

    val keyA: String = decode(A)

    private const val C: Long = -37322679424729

    val keyC: String = decode(C)

    private const val B: Long = -37365629097689

    val keyB: String = decode(B)

    // Argument key of ProductDetailDialogFragment, chosen by the app (plain key, see kta2-mapping.md).
    const val SOURCE_KEY = "source_key"

    // Extra with the coupon code the cart screen opens with (a plain name).
    const val couponCodeKey = "coupon_code_key"

    // Key functions the customize screens call (areas 3): the source key above, the rest one decoded key each (see custom-mapping.md).
    fun getSourceKey() = SOURCE_KEY

    fun sourceKey() = SOURCE_KEY

    fun keySource() = SOURCE_KEY

    fun getSourceIndexKey() = POSITION // BogoCalnoRixActivity reads the cart position the cart sends under POSITION

    // The cart's position of the item being changed, sent to a customize screen and back in its result.
    val POSITION: String get() = keyA

    val KEY_SOURCE: String get() = POSITION

    fun positionKey() = POSITION

    fun extraKey() = POSITION

    fun orderOne() = POSITION

    val orderKey: String get() = POSITION

    // Extra keys of the search and deal screens: the source goes to the category screen, which reads
    // constants.SourceExtras; the keyword of a promo-code link is the cart's coupon code.
    val keySource: String get() = SourceExtras.KEY_SOURCE
    @get:JvmName("sourceExtraKey")
    val sourceKey: String get() = SourceExtras.KEY_SOURCE
    val keyKeyword: String get() = couponCodeKey

    // Argument keys of CalnoRixFragment.create: the cart position (as orderOne()) and the Source the
    // pizza was opened from (as getSourceKey()).
    val ORDER_ID: String get() = POSITION
    const val FROM = SOURCE_KEY

    // Argument of CartFragment.newInstance: the promo code the cart screen applies on opening (a plain key).
    const val PROMO_CODE = "promo_code"
}
