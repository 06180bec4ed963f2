package app.common

import app.strings.EncodedStrings.decode

object LabelKeys {
    private const val B: Long = -35858095576793

    private const val C: Long = -35883865380569

    private const val D: Long = -35918225118937

    private const val E: Long = -35961174791897

    private const val A: Long = -36107203679961

    val keyB: String = decode(B)

    val keyC: String = decode(C)

    val keyD: String = decode(D)

    val keyE: String = decode(E)

    /**
     * Runs after keyB to keyE and before keyA, following textual order.
     */
    init {
        // Decoded at class load; the result is not kept.
        decode(-36051369105113)
    }

    val keyA: String = decode(A)

    // Item type values compared by the entities (assigned one key each; see core-mapping.md).
    val productType: String get() = keyB

    val promotionType: String get() = keyC

    val fullPriceType: String get() = keyD

    val promotionSetType: String get() = keyE

    val minimumPriceType: String get() = keyA

    val defaultType: String get() = promotionSetType

    // Type of a highlighted item sold at its promotion-to-product price (a guess: the promotion key).
    val promotionToProductType: String get() = promotionType

    // Argument keys of ProductDetailDialogFragment, chosen by the app (plain keys, see kta2-mapping.md).
    const val PRODUCT_KEY = "product_key"
    const val PROMOTION_KEY = "promotion_key"

    // Name of the pizza category whose id CalnoRixFragment sends to the topping screen (plain key).
    const val key = "key"
}
