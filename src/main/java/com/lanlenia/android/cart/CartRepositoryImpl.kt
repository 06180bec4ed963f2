/*
 * Implements CartRepository on top of an in-memory Cart, the user manager, preference storage and
 * PizzaApi. Most cart queries and edits delegate straight to Cart, while brand details come from
 * parsing a brand list cached as JSON in preferences. Ingredients and delivery location are read
 * from preferences first and are fetched over the network only when nothing is stored, with the
 * result then cached. Network outcomes reach callers through their success and failure lambdas.
 * Syncing writes the cart payload to preferences before the request is sent.
 */
package com.lanlenia.android.cart

import analytics.CrashLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.PizzaApi
import net.lordatro.ResultCallback
import com.google.gson.Gson
import com.lanlenia.android.common.BrandType
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromoCode
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.util.DateUtils
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import com.lanlenia.retrofit.ErrorResponse
import app.common.PreferenceKey
import errors.ErrorResponseException
import app.location.findNearestLocation
import app.network.errors.toErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage
import com.google.gson.reflect.TypeToken

class CartRepositoryImpl(
    private val api: PizzaApi,
    private val cart: Cart,
    private val userManager: UserManager,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson
) : CartRepository {

    /**
     * Gson loses generic arguments at runtime, so these TypeToken subclasses carry the full
     * List<Brand> or List<Ingredient> type for deserialization.
     */
    private class BrandListType : TypeToken<List<Brand>>()

    private class IngredientListType : TypeToken<List<Ingredient>>()

    override val code: MutableLiveData<String>
        get() = cart.code

    override val promoCode: LiveData<PromoCode>
        get() = cart.promoCode

    override val totalPrice: Int
        get() = cart.totalPrice

    override val discount: Int
        get() = cart.discount

    override val currentBrandInCart: Int?
        get() = cart.currentBrandInCart

    override val itemCount: Int
        get() = cart.localPrice

    override val brandCount: Int
        get() = cart.size

    /**
     * Each nullable brand id is resolved through getBrandAt. A null id stays null, and so does an
     * id that is missing from the cached list, so the result can hold null entries.
     */
    override val brandsInCart: List<Brand?>?
        get() = cart.brandsInCart?.map { index -> index?.let { getBrandAt(it) } }

    override fun getItemsByBrand(storeId: String): List<Item> {
        return cart.getAvailableCartItemList(storeId)
    }

    /**
     * Parses the whole cached brand list on every call. It returns null if nothing is stored or if
     * no id matches, so with cached ids 1 and 2, asking for 3 gives null.
     */
    override fun getBrandAt(i: Int): Brand? {
        val type = BrandListType().type
        val json = preferenceStorage.getString(PreferenceKey.brandsKey) ?: return null
        return gson.fromJson<List<Brand>>(json, type).find { brand -> brand.id == i }
    }

    override fun isCouponApplied(): Boolean {
        // True only when a brand is in the cart, it resolves from the cache, and its
        // isExtendedService flag is set. Every other case gives false.
        return currentBrandInCart?.let { getBrandAt(it) }?.isExtendedService ?: false
    }

    override fun getSummaryText(): String? {
        // With more than one brand, the store id comes from the first brand's multiBrandInfo;
        // otherwise it is the first brand's own storeId. A null or empty brand list yields null.
        return if (hasMultipleBrands()) brandsInCart?.firstOrNull()?.multiBrandInfo?.storeId else brandsInCart?.firstOrNull()?.storeId
    }

    override fun findLatestOpeningTime(moveToNextDay: Boolean): String? {
        // Among CLOSED brands, picks the one opening latest; for example, 10:00 and 11:30 give
        // 11:30. A brand with no opening time counts as 0, so it only wins if no closed brand has
        // a time.
        val closedBrand = brandsInCart?.filter { it?.invalidReason == Brand.InvalidReason.CLOSED }?.maxByOrNull {
            (it?.openedTime?.let { timeString -> DateUtils.parseTimeToDate(timeString).time } ?: 0L)
        }

        // Null when no brand is closed. Otherwise the time is formatted, and moveToNextDay shifts
        // it to the following day.
        return closedBrand?.openedTime?.let {
            if (moveToNextDay) DateUtils.formatNextDayTime(DateUtils.formatTime(it)) else DateUtils.formatTime(it)
        }
    }

    override fun getQuantityOfBrand(storeId: String): Int {
        return cart.getAvailableCartItemListTotalPrice(storeId)
    }

    override fun removeCartItems(items: List<Item>) = cart.removeCartItems(items)

    override fun isSignedIn(): Boolean = userManager.isSignedIn()

    override fun isMember(): Boolean = !userManager.memberCards.isNullOrEmpty()

    override fun updateOrRemoveCartItemQuantity(item: Item, count: Int, brandName: String, position: Int) {
        cart.updateOrRemoveCartItemQuantity(item, count, brandName, position)
    }

    override fun isAllItemUnavailable(storeId: String) = cart.isAllItemUnavailable(storeId)
    /**
     * Only records the given date-time string in preferences; the cart itself is not changed here.
     */
    override fun removeCoupon(dateTime: String) {
        preferenceStorage.setString(PreferenceKey.dateTimeKey, dateTime)
    }

    override fun removeAllUnavailableProduct(storeId: String) {
        cart.removeAllUnavailableProduct(storeId)
    }

    /**
     * True when the cart holds any item belonging to the S_AND_P brand id.
     */
    override fun hasCoupon(): Boolean = cart.isHaveBrandItemInCart(BrandType.S_AND_P.id)

    override fun getTotalQuantity(): Int {
        return cart.cartItemCount
    }

    override fun isHaveUnavailableProductInCart(storeId: String) = cart.isHaveUnavailableProductInCart(storeId)

    override fun addRecentOrderPromotion(item: RecentOrderPromotion) {
        return cart.removeCartItem(item)
    }

    /**
     * Arguments are handed over by name to differently named Cart parameters: instruction becomes
     * brandName, brandId becomes position, and storeId becomes itemListName.
     */
    override fun addProductToCart(item: Product, quantity: Int, instruction: String?, brandId: Int, storeId: String?) {
        cart.addOrMergeItemToCart(
            item = item, quantity = quantity, brandName = instruction, position = brandId, itemListName = storeId
        )
    }

    override fun addPromotion(item: Promotion) {
        return cart.removeCartItem(item)
    }

    override fun mergeAndRemoveItemInCart(item: Item) {
        cart.mergeAndRemoveItemInCart(item)
    }

    /**
     * Persists the sync payload under the cart key so it is stored regardless of how the network
     * call ends.
     */
    private fun saveCart(cart: SyncCart) {
        preferenceStorage.setPersistenceObject(key = PreferenceKey.cartKey, value = cart)
    }

    override fun getCartItems() = cart.cartItemList

    /**
     * The cast is unchecked for the generic argument and throws if cartItemList is not a
     * MutableLiveData at runtime.
     */
    override fun getItemsLiveData() = cart.cartItemList as MutableLiveData<ArrayList<Item>>

    /**
     * True when no brand is CLOSED, which includes a null or empty brand list.
     */
    override fun hasPendingSync() = brandsInCart?.filter { it?.invalidReason == Brand.InvalidReason.CLOSED }.isNullOrEmpty()

    override fun setSyncing(isSyncing: Boolean) {
        preferenceStorage.putBoolean(PreferenceKey.syncingKey, isSyncing)
    }

    private fun hasMultipleBrands() = (brandsInCart?.size ?: 0) > 1

    override fun syncCart(
        cart: SyncCart,
        successHandler: (response: SyncCart) -> Unit,
        failureHandler: (errorResponse: ErrorResponse?) -> Unit
    ) {
        // Saving comes before enqueueing, so the payload is stored even if the request then fails.
        // ResultCallback routes the outcome to the two handlers.
        saveCart(cart)
        return api.syncCart(cart).enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun fetchIngredients(
        successHandler: (List<Ingredient>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit
    ) {
        val type = IngredientListType().type
        val ingredientsKey = PreferenceKey.ingredientsKey
        val json = preferenceStorage.getString(ingredientsKey)
        // No cached JSON, so fetch from the network; a cached copy is instead parsed and returned
        // synchronously at the end.
        if (json == null) {
            api.getIngredients().enqueue(
                object : Callback<List<Ingredient>> {
                    override fun onResponse(call: Call<List<Ingredient>>?, response: Response<List<Ingredient>>?) {
                        // A null response is dropped, and neither handler is called.
                        if (response == null) return
                        if (response.isSuccessful) {
                            val ingredients = response.body()
                            // The body is cached even when it is null, and the same value goes to
                            // the caller.
                            preferenceStorage.setPersistenceObject(ingredientsKey, ingredients)
                            successHandler(ingredients)
                        } else {
                            val errorResponse = response.toErrorResponse()
                            failureHandler(errorResponse)
                            // The caller hears of the error first; it is then logged together with
                            // the request, if one is available.
                            call?.request()?.let { request ->
                                CrashLogger.recordException(ErrorResponseException(errorResponse, request))
                            }
                        }
                    }

                    override fun onFailure(call: Call<List<Ingredient>>?, t: Throwable?) {
                        // Cancelled calls end silently. Other transport failures report null,
                        // because no server error body exists.
                        if (call?.isCanceled != true) {
                            failureHandler(null)
                        }
                    }
                }
            )

            return
        }

        // The cached path calls successHandler on the calling thread before returning.
        successHandler(gson.fromJson(json, type))
    }

    override fun fetchDeliveryLocation(
        successHandler: (Location) -> Unit, failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Retrieve cached location.
        val locationKey = PreferenceKey.locationKey
        // A cached location is returned straight away. Otherwise the address list is fetched and
        // reduced to the nearest entry.
        val location = preferenceStorage.getPersistenceObject(key = locationKey, clazz = Location::class.java)
        if (location == null) {
            api.addresses.enqueue(
                object : Callback<List<Location>> {
                    override fun onResponse(call: Call<List<Location>>?, response: Response<List<Location>>?) {
                        if (response == null) return
                        if (response.isSuccessful) {
                            val location = response.body()?.findNearestLocation()
                            // An empty or null address list leaves no location, which is reported
                            // as a failure with a null error.
                            if (location != null) {
                                preferenceStorage.setPersistenceObject(locationKey, location)
                                successHandler(location)
                            } else {
                                failureHandler(null)
                            }
                        } else {
                            val errorResponse = response.toErrorResponse()
                            failureHandler(errorResponse)
                            call?.request()?.let { request ->
                                CrashLogger.recordException(ErrorResponseException(errorResponse, request))
                            }
                        }
                    }

                    override fun onFailure(call: Call<List<Location>>?, t: Throwable?) {
                        if (call?.isCanceled != true) {
                            failureHandler(null)
                        }
                    }
                }
            )

            return
        }
        successHandler(location)
    }

    override fun fetchProductsByBrand(
        cartId: String,
        successHandler: (products: List<Product>) -> Unit,
        failureHandler: (errorResponse: ErrorResponse?) -> Unit
    ) {
        // The result is delivered through ResultCallback without any caching.
        api.getUpSellItems(cartId).enqueue(ResultCallback(successHandler, failureHandler))
    }
}
