/*
 * Implements the recent-order repository by combining Retrofit calls on api, operations on the
 * cart given to the constructor, and one boolean preference flag. fetchRecentOrders enqueues
 * RecentOrdersCallback, which calls back into loadRecentOrdersAsync so each order's items list is
 * built before the caller's success handler runs. fetchRecentItems and syncCart return results
 * straight to their lambdas. The cart methods here only delegate to Cart, with
 * addRecentOrderToCart and reorderFromHistory choosing which order entries to add.
 */
package com.lanlenia.android.recentorder

import androidx.lifecycle.MutableLiveData
import app.network.api.PizzaApi
import net.lordatro.ResultCallback
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.entity.RecentOrder
import com.lanlenia.retrofit.ErrorResponse
import app.common.PreferenceKey
import app.common.StringConstants
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import storage.PreferenceStorage

class RecentOrderRepositoryImpl(
    private val api: PizzaApi,
    val cart: Cart,
    private val preferenceStorage: PreferenceStorage
) : RecentOrderRepository {

    // Gathers the pizzas, half-and-half pizzas, products and promotion sets of each order into its items list.
    private fun loadRecentOrdersDataAsync(recentOrderList: List<RecentOrder>?): Deferred<List<RecentOrder>?> =
        GlobalScope.async {
            // A null list is returned as null. items is reset before filling, so calling this
            // twice on the same orders does not duplicate entries. Entries are added in the order
            // pizzas, half-and-half pizzas, products, promotion sets, so an order with 2 pizzas
            // and 1 product ends up with 3 items, pizzas first.
            recentOrderList?.forEach {
                it.items = arrayListOf()
                it.pizzas?.forEach { pizza -> it.items.add(pizza) }
                it.halfAndHalfPizzas?.forEach { halfnhalf -> it.items.add(halfnhalf) }
                it.products?.forEach { product -> it.items.add(product) }
                it.promotionSets?.forEach { promotionSet -> it.items.add(promotionSet) }
            }
            return@async recentOrderList
        }

    /**
     * Internal so RecentOrdersCallback can run the item gathering on a successful response.
     */
    internal fun loadRecentOrdersAsync(recentOrderlist: List<RecentOrder>?): Deferred<List<RecentOrder>?> =
        loadRecentOrdersDataAsync(recentOrderlist)


    /**
     * The cast checks only that the value is a MutableLiveData; the element type is not checked at
     * runtime.
     */
    override fun getCartItemList(): MutableLiveData<ArrayList<Item>>
        = cart.cartItemList as MutableLiveData<ArrayList<Item>>

    override fun fetchRecentOrders(
        successHandler: (List<RecentOrder>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.getRecentOrders().enqueue(RecentOrdersCallback(failureHandler, successHandler, this))
    }

    override fun refresh() {
        cart.clear()
    }

    override fun syncCart(
        cart: SyncCart,
        successHandler: (SyncCart?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.syncCart(cart).enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun addItemToCart(item: Item) {
        cart.removeCartItem(item)
    }

    override fun getCartItemCount(): Int
        = cart.cartItemCount

    /**
     * Reads the same preference key that setLoading writes, and returns false when nothing has
     * been stored.
     */
    override fun isCartEmpty() = preferenceStorage.getBoolean(
        PreferenceKey.recentOrderFlag,
        false
    )

    override fun setLoading(isLoading: Boolean) = preferenceStorage.putBoolean(
        PreferenceKey.recentOrderFlag,
        isLoading
    )

    override fun setCartItemQuantity(item: Item, quantity: Int) {
        cart.addOrUpdateItemToCart(item, quantity)
    }

    override fun getCartItemQuantity(item: Item) = cart.getCartItemQuantity(item)

    /**
     * The cart is cleared first, so afterwards it holds only the available entries of this one
     * order. Unavailable entries are skipped in each of the four groups.
     */
    override fun addRecentOrderToCart(recentOrder: RecentOrder) {
        cart.clear()
        recentOrder.pizzas?.forEach {
            if (it.available) {
                cart.addItemToCart(
                    it,
                    -1
                )
            }
        }
        recentOrder.halfAndHalfPizzas?.forEach {
            if (it.available) {
                cart.addItemToCart(
                    it,
                    -1
                )
            }
        }
        recentOrder.products?.forEach {
            if (it.available) {
                cart.addItemToCart(
                    it,
                    -1
                )
            }
        }
        recentOrder.promotionSets?.forEach {
            if (it.available) {
                cart.addItemToCart(
                    it,
                    -1
                )
            }
        }
    }

    /**
     * Unlike addRecentOrderToCart, this keeps the existing cart contents and merges copies of the
     * entries using their stored quantities.
     */
    override fun reorderFromHistory(recentOrder: RecentOrder) {
        recentOrder.pizzas?.forEach {
            if (it.available) {
                cart.addOrMergeItemToCart(it.copy(), it.quantity)
            }
        }
        recentOrder.halfAndHalfPizzas?.forEach {
            if (it.available) {
                cart.addOrMergeItemToCart(it.copy(), it.quantity)
            }
        }
        recentOrder.products?.forEach {
            if (it.available) {
                // A product with a null quantity is merged as 1.
                cart.addOrMergeItemToCart(it.copy(), it.quantity ?: 1)
            }
        }
        recentOrder.promotionSets?.forEach {
            if (it.available) {
                // Promotion sets are added as-is rather than copied and merged.
                cart.addItemToCart(it, -1)
            }
        }
    }

    override fun fetchRecentItems(
        successHandler: (List<RecentItem>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.getRecentItems()
            .enqueue(RecentItemsCallback(failureHandler, successHandler))
    }
}
