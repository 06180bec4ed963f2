package app.common

/**
 * Values of BrandHighlightedItems.type: which kind of item a brand highlight shows.
 */
object BrandHighlightedItemConstants {
    const val PROMOTION_GROUP_DEAL = "deal"
    const val PROMOTION_GROUP_PRODUCT = "product"
    const val PROMOTION_GROUP_PROMOTION_PRODUCT = "promotion_product"
}
