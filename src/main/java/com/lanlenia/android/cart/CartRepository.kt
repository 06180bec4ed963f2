/*
 * Declares the cart's state and operations. Totals, counts and brands are read as properties, and
 * the coupon code and promo code are observable LiveData. Items are looked up by store id.
 * Quantity changes, coupon removal and server calls answer through success and failure callbacks
 * whose ErrorResponse may be null.
 */
package com.lanlenia.android.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromoCode
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import com.lanlenia.retrofit.ErrorResponse

/** The cart's state and the cart requests, as CartRepositoryImpl implements them. */
interface CartRepository {
    /**
     * Exposed as MutableLiveData, so any holder of the repository can set the code that observers
     * see.
     */
    val code: MutableLiveData<String>
    val promoCode: LiveData<PromoCode>
    val totalPrice: Int
    val discount: Int
    val currentBrandInCart: Int?
    val itemCount: Int
    val brandCount: Int
    /**
     * Both the list and each entry in it may be null.
     */
    val brandsInCart: List<Brand?>?

    fun getItemsByBrand(storeId: String): List<Item>
    fun getBrandAt(i: Int): Brand?
    fun isCouponApplied(): Boolean
    fun getSummaryText(): String?
    fun findLatestOpeningTime(moveToNextDay: Boolean = false): String?
    fun getQuantityOfBrand(storeId: String): Int
    fun removeCartItems(items: List<Item>)
    fun isSignedIn(): Boolean
    /** The user holds a member card. */
    fun isMember(): Boolean
    /**
     * Takes the same item, count, brand name and position that
     * CartAnalytics.trackItemQuantityChanged takes.
     */
    fun updateOrRemoveCartItemQuantity(item: Item, count: Int, brandName: String, position: Int)
    fun isAllItemUnavailable(storeId: String): Boolean
    fun removeCoupon(dateTime: String)
    fun removeAllUnavailableProduct(storeId: String)
    fun hasCoupon(): Boolean
    fun getTotalQuantity(): Int
    fun isHaveUnavailableProductInCart(storeId: String): Boolean
    fun addRecentOrderPromotion(item: RecentOrderPromotion)
    /**
     * instruction and storeId may be null, while brandId is always required.
     */
    fun addProductToCart(item: Product, quantity: Int, instruction: String?, brandId: Int, storeId: String?)
    fun addPromotion(item: Promotion)
    fun mergeAndRemoveItemInCart(item: Item)
    /**
     * Exposes the items as read-only LiveData. getItemsLiveData returns them as MutableLiveData
     * that callers can set.
     */
    fun getCartItems(): LiveData<ArrayList<Item>>
    fun getItemsLiveData(): MutableLiveData<ArrayList<Item>>
    fun hasPendingSync(): Boolean
    fun setSyncing(isSyncing: Boolean)
    /**
     * Sends a SyncCart and hands the server's SyncCart to successHandler. errorResponse may be
     * null.
     */
    fun syncCart(
        cart: SyncCart,
        successHandler: (response: SyncCart) -> Unit,
        failureHandler: (errorResponse: ErrorResponse?) -> Unit
    )
    /**
     * The ingredient list given to successHandler may itself be null.
     */
    fun fetchIngredients(successHandler: (List<Ingredient>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun fetchDeliveryLocation(successHandler: (Location) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun fetchProductsByBrand(
        cartId: String,
        successHandler: (products: List<Product>) -> Unit,
        failureHandler: (errorResponse: ErrorResponse?) -> Unit
    )
}
