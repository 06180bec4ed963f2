package com.lanlenia.android.cart

import com.lanlenia.android.common.entity.BrandHighlightedItems

/**
 * Cart hooks of a highlighted-items list: the quantity in the cart of an item, a change of an
 * item's count, and the check run before a count goes up (false keeps the old count).
 */
class CartCallbacks {
    var onQuantityChanged: ((BrandHighlightedItems) -> Int)? = null
    var onItemSelected: ((position: Int, count: Int) -> Unit)? = null
    var onItemValidated: ((position: Int, oldValue: Int, newValue: Int) -> Boolean)? = null
}
