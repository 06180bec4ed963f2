/*
 * Passes through the cart repository's LiveData of cart items for callers to observe.
 */
package app.state.provider

import androidx.lifecycle.LiveData
import com.lanlenia.android.cart.CartRepository
import com.lanlenia.android.common.entity.Item

class CartItemsObserver(private val cartRepository: CartRepository) {

    fun getCartItems(): LiveData<ArrayList<Item>> = cartRepository.getCartItems()
}
