/*
 * Serves menu data (categories, products, promotions, pizzas and the delivery location) to callers
 * through success and failure callbacks, and passes cart operations on to the shared Cart.
 * Categories are read only from brand JSON stored in preferences. Pizzas and the location are read
 * from preferences first and fetched over Retrofit only on a miss or a forced refresh, after which
 * the callback writes the result back. Each network call is enqueued with a private Callback that
 * sets the requested brandId on the returned entities before handing them on, and all callbacks
 * share one error path: a non-success HTTP response becomes an ErrorResponse, goes to the failure
 * handler and is then recorded with CrashLogger. Promotions with products chain two requests, the
 * promotion list and then the products of its first promotion.
 */
package com.lanlenia.android.menucategory

import analytics.CrashLogger
import androidx.lifecycle.MutableLiveData
import app.common.PreferenceKey
import app.network.api.PizzaApi
import app.network.errors.toErrorResponse
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.PromotionProduct
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.promotionproduct.replaceSelection
import com.lanlenia.retrofit.ErrorResponse
import app.location.findNearestLocation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.reflect.TypeToken
import storage.PreferenceStorage
import errors.ErrorResponseException

/**
 * Keeps no state of its own beyond its constructor collaborators; preferenceStorage is public, so
 * the nested callbacks can write cache entries through their repository reference.
 */
class MenuCategoryRepositoryImpl(
    val api: PizzaApi,
    private val cart: Cart,
    val preferenceStorage: PreferenceStorage,
    val gson: Gson
) : ProductCartActions {
    /**
     * Exposes the cart's live list cast to a mutable type; the `as` cast throws ClassCastException
     * at read time if the cart's value is not a MutableLiveData.
     */
    override val cartItemList: MutableLiveData<ArrayList<Item>>
        get() = cart.cartItemList as MutableLiveData<ArrayList<Item>>

    /**
     * Computed afresh on every read from the stored pizza config: it returns that config's
     * isApplyBogo flag, or false when no config is stored.
     */
    override val isCartLoaded: Boolean get() {
        val applyBogo = preferenceStorage.getPizzaConfig()?.isApplyBogo ?: false
        return applyBogo
    }

    /**
     * Also read on every access: the config's isStoreClosedOrderEnabled flag, or false without a
     * config.
     */
    override val isCartLoading: Boolean get() {
        return preferenceStorage.getPizzaConfig()?.isStoreClosedOrderEnabled ?: false
    }

    /**
     * Returns at once; the products arrive later through ProductListCallback, which sets brandId
     * on each product first.
     */
    override fun loadProducts(categoryId: Int, brandId: Int, successHandler: (List<Product>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getProductsByCategory(categoryId, brandId).enqueue(
            ProductListCallback(
                failureHandler,
                successHandler,
                brandId
            )
        )
    }

    /**
     * The same failureHandler is passed as both the failure and the empty handler, so an empty
     * promotion list or a first promotion without a selection reaches it with null, while HTTP
     * errors reach it with an ErrorResponse.
     */
    override fun loadPromotionsAndProducts(categoryId: Int, brandId: Int, successHandler: (List<Promotion>?, List<Product>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getPromotionsByCategory(categoryId, brandId).enqueue(PromotionWithProductsCallback(failureHandler , failureHandler , brandId ,
            this , successHandler))
    }

    override fun loadPromotions(categoryId: Int, brandId: Int, successHandler: (List<Promotion>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getPromotionsByCategory(categoryId, brandId).enqueue(PromotionListCallback(failureHandler, successHandler, brandId))
    }

    /**
     * Works synchronously from the brands JSON cached in preferences and never calls
     * failureHandler. No stored JSON gives an empty list, and a stored list with no brand whose id
     * equals brandId gives null. For example, brands with ids 1 and 2 and brandId 3 end in
     * successHandler(null).
     */
    override fun loadCategories(brandId: Int, successHandler: (List<Category>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        // The TypeToken keeps the full List<Brand> type, which Gson needs to build Brand elements
        // instead of generic maps.
        val type = object : TypeToken<List<Brand>>() {}.type
        val brandsString = preferenceStorage.getString(PreferenceKey.brandsKey) ?: return successHandler(emptyList())
        val brands = gson.fromJson<List<Brand>>(brandsString, type)
        val brand = brands.firstOrNull {
            it.id == brandId
        }
        successHandler(brand?.menu)
    }

    override fun loadPizzas(forceRefresh: Boolean, categoryId: Int, brandId: Int, isPromotion: Boolean, successHandler: (List<Pizza>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        // Serve the cached list unless a refresh is forced
        if (!forceRefresh) {
            val type = object : TypeToken<List<Pizza>>() {}.type
            // The cache key depends only on isPromotion, so categoryId takes part only on the
            // network path; setting brandId below makes cached pizzas carry the brand of the
            // current request.
            val key = if (isPromotion)
                PreferenceKey.pizzasKey
            else
                PreferenceKey.pizzasByCategoryKey
            val pizzaListString = preferenceStorage.getString(key)
            if (pizzaListString != null) {
                val pizzas = gson.fromJson<List<Pizza>>(pizzaListString, type)
                pizzas?.forEach {
                    it.brandId = brandId
                }
                // Returning here skips the request; a missing entry falls through to the network
                // call.
                return successHandler(pizzas)
            }
        }

        // PizzaListCallback writes the fetched list back under the same key that isPromotion
        // selects here, so the next non-forced call is served from preferences.
        api.getProducts(categoryId, brandId).enqueue(
            PizzaListCallback(failureHandler, isPromotion, this, successHandler, brandId)
        )
    }

    /**
     * A stored location is returned directly; otherwise the address list is fetched, and
     * LocationCallback2 picks and stores the nearest address, so later calls stay local.
     */
    override fun loadLocation(successHandler: (Location?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val location = preferenceStorage.getPersistenceObject(
            PreferenceKey.locationKey,
            Location::class.java
        )
        if (location != null) {
            successHandler(location)
        } else {
            api.addresses.enqueue(LocationCallback2(failureHandler, this, successHandler, failureHandler))
        }
    }

    override fun getProductQuantity(product: Product): Int {
        return cart.getPromotionProductQuantity(product)
    }

    override fun getCartItemQuantity(item: Item): Int {
        return cart.getCartItemQuantity(item)
    }

    override fun addPromotionAndProductToCart(promotion: Promotion, product: Product, promotionId: Int, quantity: Int, categoryName: String, brandName: String, the_brandId: Int, note: String?) {
        cart.addItemToCart(product.replaceSelection(promotion), quantity, categoryName, brandName, the_brandId, itemListName = note)
    }

    /**
     * Builds the same replaced-selection item that addPromotionAndProductToCart adds and removes
     * it from the cart, so the two calls pair up on matching items.
     */
    override fun addPromotionAndProduct(promotion: Promotion, product: Product) {
        val item = product.replaceSelection(promotion)
        cart.removeCartItem(item)
    }

    override fun removeItem(item: Item) {
        cart.removeCartItem(item)
    }

    override fun addItemToCart(item: Item, quantity: Int, promotionId: Int, categoryName: String?, brandName: String?, brandId: Int?, note: String?) {
        cart.addOrUpdateItemToCart(item, quantity, promotionId, categoryName, brandName, brandId, note)
    }

    override fun clearCart() {
        cart.clear()
    }

    /**
     * Without an itemId it calls failureHandler(null) at once, synchronously and without a
     * request. Otherwise every returned product gets brandId, storeCondition and price overwritten
     * with the arguments; for example, price 500 makes each product's price 500.
     */
    fun loadPromotionProducts(promotionId: Int, itemId: Int?, brandId: Int?, storeCondition: StoreCondition?, price: Int, successHandler: (List<Product>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        if (itemId != null) {
            api.getPromotionProduct(promotionId, itemId).enqueue(
                PromotionProductCallback(failureHandler, successHandler, brandId, storeCondition, price)
            )
        } else failureHandler(null)
    }
    /**
     * Handles the address list requested by loadLocation; both failureHandler and onEmpty come
     * from loadLocation's failure handler.
     */
    private class LocationCallback2(
        private val failureHandler: (ErrorResponse?) -> Unit,
        private val repository: MenuCategoryRepositoryImpl,
        private val successHandler: (Location?) -> Unit,
        private val onEmpty: (ErrorResponse?) -> Unit
    ) : Callback<List<Location>> {
        override fun onFailure(call: Call<List<Location>>?, t: Throwable) {
            // Cancelled calls report nothing; a null call counts as not cancelled, so it still
            // reports null.
            if (call?.isCanceled != true) failureHandler(null)
        }

        override fun onResponse(call: Call<List<Location>>?, response: Response<List<Location>>?) {
            // A null response calls neither handler, and the caller never hears back.
            if (response != null) {
                when (response.isSuccessful) {
                    true -> {
                        val body = response.body()
                        // findNearestLocation chooses among the returned addresses; a null body or
                        // no chosen location goes to onEmpty with null.
                        val location = body?.let { it.findNearestLocation() }
                        if (location != null) {
                            // The location is stored before successHandler runs, so a loadLocation
                            // call made from inside the handler already finds it in preferences.
                            repository.preferenceStorage.setPersistenceObject(PreferenceKey.locationKey, location)
                            successHandler(location)
                        } else {
                            onEmpty(null)
                        }
                    }
                    false -> {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        // The failure handler runs first; when call is null, the elvis `return`
                        // leaves before recording, because the exception needs the request.
                        CrashLogger.recordException(ErrorResponseException(errorResponse, call?.request() ?: return))
                    }
                }
            }
        }
    }

    /**
     * Fetches the products of one promotion selection for loadPromotionProducts and overwrites
     * each product's brand, store condition and price with the values captured at construction.
     */
    private class PromotionProductCallback(
        private val failureHandler: (ErrorResponse?) -> Unit,
        private val successHandler: (List<Product>?) -> Unit,
        private val brandId: Int?,
        private val storeCondition: StoreCondition?,
        private val price: Int
    ) : Callback<PromotionProduct> {

        override fun onFailure(call: Call<PromotionProduct>?, t: Throwable) {
            if (call?.isCanceled != true) failureHandler(null)
        }

        override fun onResponse(call: Call<PromotionProduct>?, response: Response<PromotionProduct>?) {
            if (response != null) {
                when (response.isSuccessful) {
                    true -> {
                        val body = response.body()
                        // Products are changed in place, so successHandler receives the same list
                        // carrying the captured brand, store condition and price.
                        body?.products?.forEach {
                            it.brandId = brandId
                            it.brandId = brandId
                            it.storeConditions = storeCondition
                            it.price = price
                        }
                        successHandler(body?.products)
                    }
                    false -> {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        CrashLogger.recordException(ErrorResponseException(errorResponse, call?.request() ?: return))
                    }
                }
            }
        }
    }

    /**
     * Delivers the promotions of a category, each tagged with the requested brandId.
     */
    private class PromotionListCallback(
        private val failureHandler: (ErrorResponse?) -> Unit,
        private val successHandler: (List<Promotion>?) -> Unit,
        private val brandId: Int
    ) : Callback<List<Promotion>> {

        override fun onFailure(call: Call<List<Promotion>>?, t: Throwable) {
            if (call?.isCanceled != true) failureHandler(null)
        }

        override fun onResponse(call: Call<List<Promotion>>?, response: Response<List<Promotion>>?) {
            if (response != null) {
                when (response.isSuccessful) {
                    true -> {
                        val body = response.body()
                        // map is used only for its side effect: each promotion's brandId is set in
                        // place and the original body is passed on.
                        body?.map {
                            it.brandId = brandId
                            it
                        }
                        successHandler(body)
                    }
                    false -> {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        CrashLogger.recordException(ErrorResponseException(errorResponse, call?.request() ?: return))
                    }
                }
            }
        }
    }

    /**
     * Delivers category products with brandId set on each, then takes the shared error path.
     */
    private class ProductListCallback(
        private val failureHandler: (ErrorResponse?) -> Unit,
        private val successHandler: (List<Product>?) -> Unit,
        private val brandId: Int
    ) : Callback<List<Product>> {

        override fun onFailure(call: Call<List<Product>>?, t: Throwable) {
            if (call?.isCanceled != true) failureHandler(null)
        }

        override fun onResponse(call: Call<List<Product>>?, response: Response<List<Product>>?) {
            if (response != null) {
                when (response.isSuccessful) {
                    true -> {
                        val body = response.body()
                        body?.forEach {
                            it.brandId = brandId
                        }
                        successHandler(body)
                    }
                    false -> {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        CrashLogger.recordException(ErrorResponseException(errorResponse, call?.request() ?: return))
                    }
                }
            }
        }
    }

    /**
     * Like ProductListCallback, but it also caches the fetched pizzas through the repository's
     * preferenceStorage.
     */
    private class PizzaListCallback(
        private val failureHandler: (ErrorResponse?) -> Unit,
        private val isPromotion: Boolean,
        private val repository: MenuCategoryRepositoryImpl,
        private val successHandler: (List<Pizza>?) -> Unit,
        private val brandId: Int
    ) : Callback<List<Pizza>> {
        override fun onFailure(call: Call<List<Pizza>>?, t: Throwable) {
            if (call?.isCanceled != true) failureHandler(null)
        }

        override fun onResponse(call: Call<List<Pizza>>?, response: Response<List<Pizza>>?) {
            if (response != null) {
                when (response.isSuccessful) {
                    true -> {
                        val body = response.body()
                        body?.forEach {
                            it.brandId = brandId
                        }
                        // Chooses the same key that loadPizzas reads for this isPromotion value,
                        // so the cache and the read stay paired.
                        if (isPromotion)
                            repository.preferenceStorage.setPersistenceObject(PreferenceKey.pizzasKey, body)
                        else
                            repository.preferenceStorage.setPersistenceObject(PreferenceKey.pizzasByCategoryKey, body)
                        successHandler(body)
                    }
                    false -> {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        CrashLogger.recordException(ErrorResponseException(errorResponse, call?.request() ?: return))
                    }
                }
            }
        }
    }

    /**
     * Chains the second request: after promotions arrive, it asks the repository for the first
     * promotion's products and calls successHandler only once both lists exist.
     */
    private class PromotionWithProductsCallback(
        private val failureHandler: (ErrorResponse?) -> Unit,
        private val onEmpty: (ErrorResponse?) -> Unit,
        private val brandId: Int,
        private val repository: MenuCategoryRepositoryImpl,
        private val successHandler: (List<Promotion>?, List<Product>?) -> Unit) : Callback<List<Promotion>> {
        override fun onFailure(call: Call<List<Promotion>>?, t: Throwable) {
            if (call?.isCanceled != true) failureHandler(null)
        }

        override fun onResponse(call: Call<List<Promotion>>?, response: Response<List<Promotion>>?) {
            if (response != null) {
                when (response.isSuccessful) {
                    true -> {
                        val body = response.body()
                        // Every promotion in the body gets brandId, but only the first drives the
                        // product request. For example, with three promotions all three are
                        // tagged, products are fetched for the first, and successHandler receives
                        // all three together with those products.
                        val promotion = body?.map {
                            it.brandId = brandId
                            it
                        }?.firstOrNull()
                        if (promotion != null) {
                            // Products are loaded for the first selection of the first promotion
                            val firstproduct = promotion.selections?.firstOrNull()
                            // The promotion's itemId is sent as the promotionId and the first
                            // selection's selectionId as the itemId; a promotion without
                            // selections yields null, which loadPromotionProducts turns into
                            // onEmpty(null). Failures of the product request also go to onEmpty.
                            repository.loadPromotionProducts(promotion.itemId, firstproduct?.selectionId, brandId, promotion.storeConditions, promotion.minimumPrice, { products ->
                                successHandler(body, products)
                            }, onEmpty)
                        } else onEmpty(null)
                    }
                    false -> {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        CrashLogger.recordException(ErrorResponseException(errorResponse, call?.request() ?: return))
                    }
                }
            }
        }
    }

}
