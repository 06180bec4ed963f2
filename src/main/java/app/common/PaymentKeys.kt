package app.common

import app.strings.EncodedStrings.decode
import constants.CategoryExtras

object PaymentKeys {
    /**
     * Each key decodes right after its constant, so the order is F, E, D, A, B, C, once at load.
     */
    private const val F: Long = -40702818686681

    val keyF: String = decode(F)

    private const val E: Long = -40758653261529

    val keyE: String = decode(E)

    private const val D: Long = -40810192869081

    val keyD: String = decode(D)

    private const val A: Long = -40848847574745

    val keyA: String = decode(A)

    private const val B: Long = -40874617378521

    val keyB: String = decode(B)

    private const val C: Long = -40913272084185

    val keyC: String = decode(C)

    // Extra of the sync cart handed to the checkout screen, as AppConstants.extraSyncCart.
    const val syncCartKey = AppConstants.extraSyncCart

    // Argument and extra keys of the product list (plain names).
    fun categoryIdKey() = "category_id_key"

    fun brandIdKey() = "brand_id_key"

    // Extra keys the search and deal screens open the category screen with (it reads constants.CategoryExtras).
    val keyBrand: String get() = CategoryExtras.KEY_BRAND
    val keyBrandId: String get() = CategoryExtras.KEY_BRAND_ID
    val keyBrandName: String get() = CategoryExtras.KEY_BRAND_NAME
    val keyCategoryId: String get() = CategoryExtras.KEY_CATEGORY_ID
    val brandKey: String get() = keyBrand
    val brandIdKey: String get() = keyBrandId
    val brandNameKey: String get() = keyBrandName
    val categoryIdKey: String get() = keyCategoryId

    // Extra of the pizza topping screen's category id (PizzaToppingActivity reads it under
    // BundleKey.ORDER_POSITION; CalnoRixFragment puts it).
    val key: String get() = BundleKey.ORDER_POSITION.value
}
