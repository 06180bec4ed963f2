/*
 * clear passes straight through to the given Cart's clear and returns its result.
 */
package cart

import com.lanlenia.android.common.entity.cart.Cart

/** Empties the cart. */
class ClearCartUseCase(private val cart: Cart) {
    fun clear() = cart.clear()
}
