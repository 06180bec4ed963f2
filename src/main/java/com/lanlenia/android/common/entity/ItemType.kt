/*
 * Maps the product-type strings used in item data to constants, and unknown strings fall back to
 * NONE, whose string is Item's default productType.
 */
package com.lanlenia.android.common.entity

enum class ItemType(value: String) {
    PIZZA("pizza"),
    PROMOTION("promotion"),
    PRODUCT("product"),
    PIZZAHNH("pizzahnh"),
    RECENT_ORDER_PIZZA("recent_order_pizza"),
    RECENT_ORDER_HNHPIZZA("recent_order_hnhpizza"),
    RECENT_ORDER_PROMOTION("recent_order_promotion"),
    BOGO_PIZZA("bogo_pizza"),
    BRAND_HIGHLIGHTED_PRODUCTS("brand_highlighted_products"),
    NONE("none");

    /**
     * This can be reassigned within the module, but from() matches fixed literals, so a changed
     * value no longer round-trips.
     */
    var value: String = value
        internal set

    companion object {
        /**
         * The match is exact and case-sensitive. "none" and every unlisted string, including
         * different casing, give NONE.
         */
        fun from(style: String): ItemType {
            return when (style) {
                "pizza" -> PIZZA
                "promotion" -> PROMOTION
                "product" -> PRODUCT
                "recent_order_pizza" -> RECENT_ORDER_PIZZA
                "recent_order_hnhpizza" -> RECENT_ORDER_HNHPIZZA
                "recent_order_promotion" -> RECENT_ORDER_PROMOTION
                "bogo_pizza" -> BOGO_PIZZA
                "pizzahnh" -> PIZZAHNH
                "brand_highlighted_products" -> BRAND_HIGHLIGHTED_PRODUCTS
                else -> NONE
            }
        }
    }
}
