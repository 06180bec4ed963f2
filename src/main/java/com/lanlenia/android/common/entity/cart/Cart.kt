/*
 * Declares the cart contract: observable LiveData for the code, promo code and item list, Int
 * totals and counts, and methods that add, merge, update, query and remove Item entries. Several
 * queries and removals take a store id string, and the add methods share optional category, brand,
 * position and list-name arguments.
 */
package com.lanlenia.android.common.entity.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromoCode
import com.lanlenia.android.common.entity.Source

interface Cart {

    /**
     * Exposed as MutableLiveData, unlike promoCode and cartItemList, so any holder of a Cart can
     * set a new value.
     */
    val code: MutableLiveData<String>

    val promoCode: LiveData<PromoCode>

    val cartItemList: LiveData<ArrayList<Item>>

    val cartItemCount: Int

    val size: Int

    val discount: Int

    val totalPrice: Int

    val totalPriceExcludedPromotion: Int

    val promoCodeDiscount: Int

    val localPrice: Int

    val isCartEmpty: Boolean

    val productsHasSourceForTracking: List<Source>

    val bogoSetInCartCount: Int

    /**
     * Kotlin does not let an override redeclare these defaults, so a call that omits categoryId
     * passes -1 whatever the implementation.
     */
    fun addOrUpdateItemToCart(
        item: Item,
        quantity: Int,
        categoryId: Int = -1,
        categoryName: String? = null,
        brandName: String? = null,
        position: Int? = null,
        itemListName: String? = null
    )

    /**
     * Unlike the other add methods, categoryId has no default here, quantity is nullable and
     * follows the optional text arguments, and isTracked is a nullable flag defaulting to false.
     */
    fun addItemToCart(
        item: Item,
        categoryId: Int,
        categoryName: String? = null,
        brandName: String? = null,
        position: Int? = null,
        quantity: Int? = null,
        itemListName: String? = null,
        isTracked: Boolean? = false
    )

    fun addOrMergeItemToCart(
        item: Item,
        quantity: Int,
        categoryId: Int = -1,
        categoryName: String? = null,
        brandName: String? = null,
        position: Int? = null,
        itemListName: String? = null
    )

    fun updateOrRemoveCartItemQuantity(
        item: Item,
        quantity: Int,
        listName: String,
        position: Int
    )

    fun getCartItemQuantity(item: Item): Int

    fun isHaveBrandItemInCart(brand: Int?): Boolean

    fun isHaveUnavailableProductInCart(storeId: String): Boolean

    fun isAllItemUnavailable(storeId: String): Boolean

    fun isHasOnlyBrandInCart(brand: Int?): Boolean

    fun isHaveItemInCart(item: Item): Boolean

    fun removeAllUnavailableProduct(storeId: String)

    fun removeCartItem(cartItem: Item)

    fun removeCartItems(cartItems: List<Item>)

    fun clear()

    fun mergeAndRemoveItemInCart(itemToMergeAndRemove: Item)

    fun getPromotionProductQuantity(product: Product): Int

    val currentBrandInCart: Int?

    fun scheduleCartNotification(id: Int, timeInMillis: Long, requestCode: Int, flags: Int)

    fun cancelCartNotification(id: Int)

    fun getAvailableCartItemList(storeId: String): List<Item>

    fun getAvailableCartItemListTotalPrice(storeId: String): Int

    /**
     * Both the list and its entries are nullable.
     */
    val brandsInCart: List<Int?>?

    fun save()
}
