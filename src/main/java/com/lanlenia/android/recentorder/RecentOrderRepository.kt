package com.lanlenia.android.recentorder

import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.entity.RecentOrder
import com.lanlenia.retrofit.ErrorResponse

/**
 * All calls are callback-based. Results come back through the onSuccess or onError callbacks, not
 * as return values.
 */
interface RecentOrderRepository {

    /**
     * On failure, onError receives the ErrorResponse instead of a list.
     */
    fun fetchRecentOrders(
        onSuccess: (orders: List<RecentOrder>?) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun fetchRecentItems(
        onSuccess: (orders: List<RecentItem>?) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    //Add recent order to cart
    fun addRecentOrderToCart(order: RecentOrder)

    //Add item to cart
    fun addItemToCart(item: Item)

    //Reorder the order
    fun reorderFromHistory(order: RecentOrder)

    //Refresh resources
    fun refresh()

    //Synchronize cart
    fun syncCart(cart: SyncCart, onSuccess: (SyncCart?) -> Unit, onError: (ErrorResponse?) -> Unit)

    //Fetch cart item list
    fun getCartItemList(): androidx.lifecycle.MutableLiveData<ArrayList<Item>>

    //Check if cart is empty
    fun isCartEmpty(): Boolean

    //Update cart loading
    fun setLoading(loading: Boolean)

    //Fetch amount of item of cart
    fun getCartItemCount(): Int

    //Set item quantity
    fun setCartItemQuantity(item: Item, quantity: Int)

    //Get cart item quantity
    fun getCartItemQuantity(item: Item): Int
}
