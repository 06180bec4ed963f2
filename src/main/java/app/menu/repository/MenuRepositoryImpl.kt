/*
 * Implements MenuRepository on top of PizzaApi, UserManager, Cart and PreferenceStorage. Each
 * loader enqueues a Retrofit call and returns at once. A private callback then filters the
 * returned list down to the requested itemId and calls one of the caller's handlers. Brand lookup
 * parses the brand JSON stored in preferences with Gson on every call. HTTP errors are converted
 * to ErrorResponse and also recorded through CrashLogger.
 */
package app.menu.repository

import analytics.CrashLogger
import app.common.StringConstants
import app.network.api.PizzaApi
import app.network.errors.toErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.retrofit.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage
import errors.ErrorResponseException

class MenuRepositoryImpl(
        private val api: PizzaApi,
        private val userManager: UserManager,
        private val cart: Cart,
        val gson: Gson,
        private val preferenceStorage: PreferenceStorage
) : MenuRepository {
    /**
     * If no pizza config is stored, the flag reads as false.
     */
    override fun isStoreClosedOrderEnabled(): Boolean {
        return preferenceStorage.getPizzaConfig()?.isStoreClosedOrderEnabled ?: false
    }

    override fun getCartItemCount(): Int {
        return cart.cartItemCount
    }

    /**
     * itemId is never sent to the API. The whole list for the catalog and brand is fetched and the
     * match is made locally in the callback.
     */
    override fun loadPizzas(catalogId: Int, brandId: Int, itemId: Int, successHandler: (Pizza) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getPizzas(catalogId, brandId).enqueue(
                PizzaResponseCallback(failureHandler, successHandler, itemId)
        )
    }

    override fun loadProducts(catalogId: Int, brandId: Int, itemId: Int, successHandler: (Product) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getProductsByCategory(catalogId, brandId)
                .enqueue(ProductResponseCallback(failureHandler, successHandler, itemId))
    }

    override fun loadPromotions(catalogId: Int, brandId: Int, itemId: Int, successHandler: (Promotion) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getPromotionsByCategory(catalogId, brandId).enqueue(
                PromotionResponseCallback(
                        failureHandler,
                        successHandler,
                        itemId
                )
        )
    }

    /**
     * Returns null when the cached list is absent or has no brand with this id. The first brand
     * with a matching id wins.
     */
    override fun findBrand(id: Int): Brand? {
        return loadBrandsFromCache()?.find { it.id == id }
    }

    override fun isSignedIn(): Boolean {
        return userManager.isSignedIn()
    }

    override fun getLanguageCode(): String {
        return userManager.language.code
    }

    private class PizzaResponseCallback(
            private val failureHandler: (ErrorResponse?) -> Unit,
            private val successHandler: (Pizza) -> Unit,
            private val itemId: Int
    ) : Callback<List<Pizza>> {

        /**
         * A cancelled call reports nothing. Any other transport failure calls failureHandler with
         * null and drops the throwable.
         */
        override fun onFailure(call: Call<List<Pizza>>?, t: Throwable?) {
            if (call?.isCanceled != true) {
                failureHandler(null)
            }
        }

        @Suppress("NestedBlockDepth")
        override fun onResponse(call: Call<List<Pizza>>?, response: Response<List<Pizza>>?) {
            // A null response calls neither handler. A null body or no item matching itemId
            // reports failure.
            if (response == null) return
            // successHandler returns Unit, which is non-null, so the elvis branch runs only when
            // the body is null or nothing matches. For example, a body with items 5 and 7 and
            // itemId 7 passes item 7 on, while itemId 9 gives failureHandler(null). With duplicate
            // itemIds only the first is delivered.
            if (response.isSuccessful) {
                response
                        .body()
                        ?.firstOrNull { it.itemId == itemId }
                        ?.let { successHandler(it) }
                        ?: failureHandler(null)
            } else {
                // A non-2xx response reaches the handler as a converted ErrorResponse before it is
                // logged.
                val errorResponse = response.toErrorResponse()
                failureHandler(errorResponse)
                // Logging needs the request, so nothing is recorded when call is null.
                call?.request()?.let { CrashLogger.recordException(ErrorResponseException(errorResponse, it)) }
            }
        }
    }

    /**
     * Follows the same flow as PizzaResponseCallback, typed for Product.
     */
    private class ProductResponseCallback(
            private val failureHandler: (ErrorResponse?) -> Unit,
            private val successHandler: (Product) -> Unit,
            private val itemId: Int
    ) : Callback<List<Product>> {

        override fun onFailure(call: Call<List<Product>>?, t: Throwable?) {
            if (call?.isCanceled != true) {
                failureHandler(null)
            }
        }

        @Suppress("NestedBlockDepth")
        override fun onResponse(call: Call<List<Product>>?, response: Response<List<Product>>?) {
            // A null response calls neither handler.
            if (response == null) return
            if (response.isSuccessful) {
                response
                        .body()
                        ?.firstOrNull { it.itemId == itemId }
                        ?.let { successHandler(it) }
                        ?: failureHandler(null)
            } else {
                val errorResponse = response.toErrorResponse()
                failureHandler(errorResponse)
                call?.request()?.let { CrashLogger.recordException(ErrorResponseException(errorResponse, it)) }
            }
        }

    }

    /**
     * Follows the same flow as PizzaResponseCallback, typed for Promotion.
     */
    private class PromotionResponseCallback(
            private val failureHandler: (ErrorResponse?) -> Unit,
            private val successHandler: (Promotion) -> Unit,
            private val itemId: Int
    ) : Callback<List<Promotion>> {

        override fun onFailure(call: Call<List<Promotion>>?, t: Throwable?) {
            if (call?.isCanceled != true) {
                failureHandler(null)
            }
        }

        @Suppress("NestedBlockDepth")
        override fun onResponse(call: Call<List<Promotion>>?, response: Response<List<Promotion>>?) {
            // A null response calls neither handler. A null body or no matching itemId reports
            // failure with null.
            if (response == null) return
            if (response.isSuccessful) {
                response
                        .body()
                        ?.firstOrNull { it.itemId == itemId }
                        ?.let { successHandler(it) }
                        ?: failureHandler(null)
            } else {
                val errorResponse = response.toErrorResponse()
                failureHandler(errorResponse)
                call?.request()?.let { CrashLogger.recordException(ErrorResponseException(errorResponse, it)) }
            }
        }
    }

    /**
     * The type token keeps the element type List<Brand>, which erasure would otherwise hide from
     * Gson. Nothing is cached in memory, so each findBrand call parses the stored string again.
     */
    private fun loadBrandsFromCache(): List<Brand>? {
        return preferenceStorage.getString(StringConstants.brandsPreferenceKey())
                .let { gson.fromJson<List<Brand>>(it, BrandListTypeToken().type) }
    }

    /**
     * Dummy class used to inform Gson lib of proper type.
     */
    private class BrandListTypeToken : TypeToken<List<Brand>>()
}
