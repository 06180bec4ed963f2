package app.common

/** Where a pending add-to-cart came from. */
object AddToCartSource {
    const val brandHighlightedItems = "brand_highlighted_items"
}
