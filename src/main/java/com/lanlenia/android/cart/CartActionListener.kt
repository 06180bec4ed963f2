package com.lanlenia.android.cart

import com.lanlenia.android.common.entity.BrandHighlightedItems

/**
 * Cart hooks of a brand page's highlighted-items list, under the names CategoryActivity gives
 * them: the quantity in the cart of an item (onItemSelected), the check run before a count goes up
 * (false keeps the old count) and a change of an item's count (onQuantityChanged). The list
 * adapter takes them as [CartCallbacks].
 */
class CartActionListener {
    var onItemSelected: ((BrandHighlightedItems) -> Int)? = null
    var onItemValidated: ((position: Int, oldValue: Int, newValue: Int) -> Boolean)? = null
    var onQuantityChanged: ((position: Int, count: Int) -> Unit)? = null

    fun toCartCallbacks(): CartCallbacks = CartCallbacks().also {
        it.onQuantityChanged = onItemSelected
        it.onItemValidated = onItemValidated
        it.onItemSelected = onQuantityChanged
    }
}
