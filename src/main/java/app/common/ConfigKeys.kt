/*
 * Provides one decoded key and the plain category type names of the menu data, plus alias names
 * that share those same strings.
 */
package app.common

import app.strings.EncodedStrings.decode

object ConfigKeys {
    private const val KEY: Long = -30832983840473

    val key: String = decode(KEY)

    /** Category types of the menu (Category.type), as the menu data names them. */
    const val pizzaType = "pizza"
    const val productType = "product"
    const val promotionType = "promotion"
    const val halfNHalfPizzaType = "half_n_half"
    const val promotionProductType = "promotion_product"
    /**
     * Aliases are the same compile-time strings, so a type matches whichever name a caller
     * compares against.
     */
    const val halfPanPizzaType = halfNHalfPizzaType
    const val secondaryProductType = promotionProductType
    const val pizzaCategoryType = pizzaType
    const val pizzaCategory = pizzaType
    const val promotionCategory = promotionType
    const val productCategory = productType
    const val promotionProductCategory = promotionProductType
    const val alternatePizzaCategory = halfNHalfPizzaType
}
