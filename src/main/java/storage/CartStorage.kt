/*
 * Contract for persisting the cart: saving a cart, reading back its item list, clearing it and
 * checking whether it is empty.
 */
package storage

import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.CartImpl

interface CartStorage {
    fun <T> setPersistenceObject(key: String, value: T, shouldEncrypt: Boolean = false)
    fun saveCart(cart: CartImpl)
    fun clear()
    val cartItemList: ArrayList<Item>?
    fun isCartEmpty(): Boolean
}
