/*
 * Exposes the recent items fetched from RecentOrderRepository by list position and passes cart
 * actions to the same repository. loadRecentItems fills recentItemsLiveData. Each getter reads the
 * row at a position and returns an empty string, 0 or null while the list is not loaded. A
 * position outside a loaded list throws. updateQuantity sets the row's count, and the stored price
 * for pizza types, on the item before the repository updates the cart. Cart counts and lists come
 * straight from the repository.
 */
package com.lanlenia.android.recentitem

import android.app.Application
import androidx.core.content.ContextCompat
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.RecentOrderRepository
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import formatting.formatPrice
import viewmodel.BaseViewModel

class RecentItemViewModel @Inject constructor(private val repository: RecentOrderRepository, application: Application, dispatchersProvider: ScopeProvider) :
    BaseViewModel(application, dispatchersProvider) {

    private val recentItemsLiveData = MutableLiveData<MutableList<RecentItem>>()


    /**
     * Returns the row's formatted price, or an empty string when the list is not loaded.
     */
    fun getItemTitle(position: Int): String = recentItemsLiveData.value?.get(position)?.let { it.price.formatPrice() } ?: ""
    fun getItem(position: Int) = recentItemsLiveData.value?.get(position)?.item
    fun getItemDetails(position: Int): String {
        val item = recentItemsLiveData.value?.get(position) ?: return ""
        // For plain items the descriptions are joined with newlines, so ["Large", "Extra cheese"]
        // gives "Large\nExtra cheese". A null or empty list gives "".
        return when(val data = item.item) {
            is RecentOrderPizza -> data.buildIngredientSummary().toString()
            is RecentOrderPizzaHnH -> data.getPizzaHnHDescription(ContextCompat.getColor(context, R.color.yellow_text_color)).toString()
            else -> item.descriptions?.let { descriptions ->
                if (descriptions.isNotEmpty()) descriptions.reduce { total, next -> total + "\n" + next } else ""
            } ?: ""
        }
    }
    /**
     * Returns the row's imageUrl.
     */
    fun getItemName(position: Int) = recentItemsLiveData.value?.get(position)?.imageUrl ?: ""
    /**
     * Returns the row's name.
     */
    fun getItemSubtitle(position: Int) = recentItemsLiveData.value?.get(position)?.name ?: ""

    fun getItemCount(): Int = recentItemsLiveData.value?.size ?: 0
    fun getRecentItemsLiveData(): MutableLiveData<MutableList<RecentItem>> = recentItemsLiveData
    fun getRepository(): RecentOrderRepository = repository


    fun addItemToCart(position: Int) {
        // The row's item is cast to Item before it is handed to the repository.
        repository.addItemToCart(recentItemsLiveData.value?.get(position)?.item as Item)
    }

    fun setCartEnabled(enabled: Boolean) {
       // The flag is passed to the repository's setLoading.
       repository.setLoading(enabled)
    }

    fun isCartEnabled(): Boolean {
       // Returns the repository's isCartEmpty result.
       return repository.isCartEmpty()
    }

    fun updateQuantity(position: Int, quantity: Int) {
        // Returns without touching the cart when the list is not loaded or the row has no item.
        val recentItem = recentItemsLiveData.value?.get(position) ?: return
        val item = recentItem.item ?: return

        // Both pizza types take the price stored on the recent entry before the quantity is set in
        // the cart; other items keep their own price. Each carries the row's count, which the cart
        // keeps when it adds the item.
        if (item is RecentOrderPizza) {
            item.price = recentItem.price
            item.quantity = quantity
        } else if(item is RecentOrderPizzaHnH) {
            item.price = recentItem.price
            item.quantity = quantity
        } else if (item is Product) {
            item.quantity = quantity
        }

        repository.setCartItemQuantity(item, quantity)
    }

    /**
     * Empties the held list in place. Because value is not reassigned, observers are not notified.
     */
    fun clearItems() = recentItemsLiveData.value?.clear()

    fun loadRecentItems() {
        // The loading flag is cleared only in the success callback. The error path is handled by
        // handleError.
        isLoading.value = true
        repository.fetchRecentItems({
            isLoading.value = false
            // A null result leaves the list null, so getItemCount reports 0.
            recentItemsLiveData.value = it?.toMutableList()
        }, ::handleError)
    }

    //cart related
    fun getCartItemCount(): Int {
        return repository.getCartItemCount()
    }

    fun getCartItemListLiveData(): MutableLiveData<ArrayList<Item>> {
        return repository.getCartItemList()
    }

    fun getCartItemQuantity2(position: Int): Int {
        val item = recentItemsLiveData.value?.get(position)?.item

        // Returns 0 for a row without an item. Otherwise returns the count the repository holds
        // for that item.
        return if (item != null) repository.getCartItemQuantity(item) else 0
    }
}
