/*
 * Backs a recent-orders screen: loadOrders fetches past orders from RecentOrderRepository into the
 * orders LiveData. The view then reads each row through getters keyed by an order index and, for
 * line items, an item index. The item getters look up the item and branch on its runtime type,
 * returning a fallback such as an empty string for unknown types. Cart actions pass a chosen order
 * to the repository; reorder converts it to a SyncCart, syncs it, then publishes the returned
 * cart. isLoading is raised before fetching or syncing and lowered in the success callback, while
 * failures go to handleError.
 */
package com.lanlenia.android.recentorder

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.minorfoodgroup.one1112.one.R
import app.res.LocaleUtils
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.ItemType2
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.recentorder.entity.RecentOrder
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.YEAR
import java.util.Locale

class RecentOrderViewModel(
    private val repository: RecentOrderRepository,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    var onItemSelected: ((Int) -> Unit)? = null
    /**
     * Alias property that reads and writes the same callback as onItemSelected.
     */
    var onItemSelectedListener: ((Int) -> Unit)?
        get() = onItemSelected
        set(value) {
            onItemSelected = value
        }

    var onItemAction: ((Int) -> Unit)? = null
    var onItemQuantityChanged: ((orderIndex: Int, itemIndex: Int)->Unit)? = null

    /**
     * Stays null until loadOrders posts a result, so every getter below treats a null list as
     * "nothing to show".
     */
    val orders = MutableLiveData<MutableList<RecentOrder>>()
    val cart = MutableLiveData<SyncCart>()

    /**
     * Returns 0 both before loading and when the fetch produced null.
     */
    fun getOrderCount() = orders.value?.size ?: 0

    /**
     * Hands out the repository itself, so callers can reach it without going through this
     * ViewModel.
     */
    fun getRepositoryItem(): RecentOrderRepository {
        return repository
    }

    fun setLoading(isLoading: Boolean) {
        repository.setLoading(isLoading)
    }
    fun getIsCartAvailable(): Boolean {
        return repository.isCartEmpty()
    }
    /**
     * Does nothing, and leaves isLoading untouched, when orders are not loaded or toSyncCart
     * yields null. An index outside the list throws. On success the order goes through removeOrder
     * before the new cart is published.
     */
    fun reorder(orderIndex: Int) {
        orders.value?.get(orderIndex)?.toSyncCart()?.let { syncCart ->
            isLoading.value = true
            repository.syncCart(syncCart, { updateSyncCart ->
                isLoading.value = false
                removeOrder(orderIndex)
                cart.value = updateSyncCart
            }, ::handleError)
        }
    }

    /**
     * The argument is used as a list index, not matched against an order id.
     */
    fun addOrderToCart(orderId: Int) {
        orders.value?.let {
            repository.reorderFromHistory(it[orderId])
        }
    }

    /**
     * Passes the order at this index to repository.addRecentOrderToCart; the orders list itself is
     * not changed here.
     */
    fun removeOrder(orderIndex: Int) {
        orders.value?.let {
            repository.addRecentOrderToCart(it[orderIndex])
        }
    }

    fun refreshCart() {
        repository.refresh()
    }

    /**
     * Empties the held list in place; because the LiveData value is not reassigned, observers
     * receive no new emission.
     */
    fun clearOrders() = orders.value?.clear()

    /**
     * The callback uses postValue, which works from any thread. A null result posts null, after
     * which getOrderCount returns 0.
     */
    fun loadOrders() {
        isLoading.value = true
        repository.fetchRecentOrders({
            isLoading.postValue(false)
            orders.postValue(it?.toMutableList())
        }, ::handleError)
    }

    fun getCartItemCount(): Int = repository.getCartItemCount()

    fun getCartItemList(): MutableLiveData<ArrayList<Item>> = repository.getCartItemList()

    /**
     * Falls back to English when no language code has been saved.
     */
    fun getLanguage(): Language {
        return Language.fromCode(
            LocaleUtils.getSavedLanguage(context, Language.ENGLISH.code)
        )
    }

    /**
     * Returns the order's id as text, or an empty string when orders or the id are missing.
     */
    fun getItemCountText(orderIndex: Int): CharSequence {
        return orders.value?.get(orderIndex)?.id?.toString() ?: ""
    }

    fun getOrderDateText(orderIndex: Int): CharSequence {
        // The return inside let exits the function directly, so the trailing ?: "" only applies
        // when the order or its date is null.
        return orders.value?.get(orderIndex)?.orderedAt?.let {
            return if (getLanguage() == Language.THAI) {
                val cal = Calendar.getInstance()
                cal.time = it
                // Thai dates are shown in the Buddhist era
                cal[YEAR] += 543
                // Uses a 24-hour clock, with the month abbreviation in the Thai locale.
                SimpleDateFormat("dd MMM yyyy HH:mm", Locale("th", "TH"))
                    .format(cal.time)
            } else {
                SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(it)
            }
        } ?: ""
    }

    fun getOrderNumberText(orderIndex: Int): CharSequence {
        // Returns the order's price as text.
        return orders.value?.get(orderIndex)?.price?.toString() ?: ""
    }

    fun getOrderTotal(orderIndex: Int): Int {
        // Returns the order's countAllItems total, or 0 if the order is missing.
        return orders.value?.get(orderIndex)?.countAllItems() ?: 0
    }

    /**
     * Returns the line total, quantity times unit price; for example, quantity 3 at price 120
     * gives "360". For Product, a null quantity counts as 1 and a null price as 0.
     */
    fun getItemPrice(orderIndex: Int, itemIndex: Int): String? {
        val item = orders.value?.get(orderIndex)?.items?.get(itemIndex)
        return when (item) {
            is RecentOrderPizza -> (item.quantity * item.price).toString()
            is RecentOrderPizzaHnH -> (item.quantity * item.price).toString()
            is Product -> ((item.quantity ?: 1) * (item.price ?: 0)).toString()
            is RecentOrderPromotion -> (item.quantity * item.price).toString()
            else -> ""
        }
    }

    fun getItemTitle(orderIndex: Int, itemIndex: Int): String? {
        val item = orders.value?.get(orderIndex)?.items?.get(itemIndex)
        return when (item) {
            is RecentOrderPizza -> item.getTitle()
            is RecentOrderPizzaHnH -> item.title
            is Product -> item.name
            is RecentOrderPromotion -> item.name
            else -> ""
        }
    }

    fun getItemDescription(orderIndex: Int, itemIndex: Int): SpannableStringBuilder {
        val item = orders.value?.get(orderIndex)?.items?.get(itemIndex)
        // Products and promotions join their descriptions with newlines, so ["A", "B"] becomes
        // "A\nB". takeIf guards the reduce, which would throw on an empty list.
        return when (item) {
            is RecentOrderPizza -> item.buildIngredientSummaryCompact()
            is RecentOrderPizzaHnH -> item.getPizzaHnHDescription(
                    ContextCompat.getColor(context, R.color.yellow_text_color)
            )
            is Product -> SpannableStringBuilder().append(
                item.descriptions?.takeIf { it.isNotEmpty() }?.reduce { last, next ->
                    "$last\n$next"
                } ?: ""
            )
            is RecentOrderPromotion -> SpannableStringBuilder().append(
                item.descriptions?.takeIf { it.isNotEmpty() }?.reduce{
                    acc, s -> "$acc\n$s"
                } ?: ""
            )
            else -> SpannableStringBuilder().append("")
        }
    }

    fun getItemQuantityText(orderIndex: Int, itemIndex: Int): String {
        val item = orders.value?.get(orderIndex)?.items?.get(itemIndex)
        return when (item) {
            is RecentOrderPizza -> item.quantity.toString()
            is RecentOrderPizzaHnH -> item.quantity.toString()
            is Product -> item.quantity.toString()
            is RecentOrderPromotion -> item.quantity.toString()
            else -> ""
        }
    }

    /**
     * Unlike the other getters, this one matches on the broader Pizza and PizzaHnH types, and the
     * first matching branch wins.
     */
    fun getItemType(orderIndex: Int, itemIndex: Int): ItemType2 {
        val item = orders.value?.get(orderIndex)?.items?.get(itemIndex)
        return when (item) {
            is Pizza -> ItemType2.PIZZA
            is PizzaHnH -> ItemType2.PIZZA_HNH
            is Product -> ItemType2.PRODUCT
            is RecentOrderPromotion -> ItemType2.PROMOTION
            else -> ItemType2.NONE
        }
    }

    /**
     * Item types that none of the branches match are treated as available.
     */
    fun isItemAvailable(orderIndex: Int, itemIndex: Int): Boolean {
        val item = orders.value?.get(orderIndex)?.items?.get(itemIndex)
        return when (item) {
            is RecentOrderPizza -> item.available
            is RecentOrderPizzaHnH -> item.available
            is Product -> item.available
            is RecentOrderPromotion -> item.available
            else -> true
        }
    }

}
