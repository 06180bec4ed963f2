/*
 * Enumerates three named results for adding an item to a cart.
 */
package com.lanlenia.android.common.entity.cart

enum class AddToCartState {
    NOT_MULTI_STORE_ITEM, MAX_BRAND_LIMIT, SUCCESS
}
