/*
 * Implements MainRepository over a Retrofit PizzaApi, a UserManager and a PreferenceStorage.
 * Network fetches are enqueued asynchronously, and each callback passes a match or an
 * ErrorResponse to the caller's handlers, logging HTTP errors with CrashLogger. Synchronous reads
 * come from the stored pizza config, the Gson-decoded brand cache and the UserManager. fetchUser
 * also writes the fetched user back into UserManager, so later reads see the server copy with the
 * local payment method kept.
 */
package com.lanlenia.android.main

import analytics.CrashLogger
import app.network.api.PizzaApi
import app.network.errors.toErrorResponse
import com.google.gson.Gson
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.retrofit.ErrorResponse
import errors.ErrorResponseException
import app.common.PreferenceKey
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage

class MainRepositoryImpl (private val api: PizzaApi, val userManager: UserManager, private val preferenceStorage: PreferenceStorage, val gson: Gson): MainRepository {

    // Brands are cached as JSON in the preference storage
    private fun loadCachedBrands(): List<Brand>? {
        // The TypeToken keeps the List<Brand> element type at runtime, which Gson needs in order
        // to build Brand objects rather than generic maps. Gson returns null for a null string, so
        // a missing cache yields null, not an empty list.
        val type = object : TypeToken<List<Brand>>() {}.type
        val jsonBrands = preferenceStorage.getString(PreferenceKey.BRANDS)
        return gson.fromJson<List<Brand>>(jsonBrands, type)
    }

    override fun isStoreClosedOrderEnabled(): Boolean{
 // A missing config counts as disabled.
 return preferenceStorage.getPizzaConfig()?.isStoreClosedOrderEnabled ?: false
    }

    /**
     * The first two arguments are sent as page and size. Only that one page is searched for an
     * entry whose itemId equals itemId, using a linear firstOrNull scan.
     */
    override fun fetchPizzas(page:Int, size:Int, itemId: Int, successHandler:(Pizza) -> Unit, failureHandler:(ErrorResponse?) -> Unit) {
        api.getPizzas(page, size).enqueue(object : Callback<List<Pizza>> {
            override fun onFailure(call: Call<List<Pizza>>?, t: Throwable?) {
                // A cancelled call reports nothing, so cancelling never triggers failureHandler. A
                // network or parse failure reports a null ErrorResponse.
                if (call?.isCanceled != true) failureHandler(null)
            }

            override fun onResponse(call: Call<List<Pizza>>?, response: Response<List<Pizza>>?) {
                // A null response calls neither handler.
                if (response != null) {
                    if (response.isSuccessful) {
                        // failureHandler(null) is called when itemId is not on this page; a null
                        // body calls neither handler. Page 0 with size 20 never sees the 21st item.
                        response.body()?.let { pizza ->
                                successHandler(pizza.firstOrNull { it.itemId == itemId } ?: return failureHandler(null))
                        }
                    } else {
                        // The error body is converted and handed to the caller first, and then the
                        // exception is logged with the request for context. If the call has no
                        // request, only the logging is skipped.
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        call?.request()?.let {
                            CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                        }
                    }
                }
            }
        })
    }


    override fun fetchProducts(page:Int, size:Int, itemId: Int, successHandler:(Product) -> Unit, failureHandler:(ErrorResponse?) -> Unit) {
        // Follows the same page-then-match flow as fetchPizzas against the product endpoint. For
        // example, itemId 7 on a page that lacks item 7 calls failureHandler(null).
        api.getProductsByCategory(page, size).enqueue(object : Callback<List<Product>> {
            override fun onFailure(call: Call<List<Product>>?, t: Throwable?) {
                if (call?.isCanceled != true) failureHandler(null)
            }

            override fun onResponse(call: Call<List<Product>>?, response: Response<List<Product>>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        response.body()?.let { product ->
                                successHandler(product.firstOrNull { it.itemId == itemId } ?: return failureHandler(null))
                        }
                    } else {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        call?.request()?.let {
                            CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                        }
                    }
                }
            }
        })
    }

    override fun fetchPromotions(page:Int, size:Int, itemId: Int, successHandler:(Promotion) -> Unit, failureHandler:(ErrorResponse?) -> Unit) {
        // Uses the same flow again for promotions, and its success and failure rules match
        // fetchProducts.
        api.getPromotionsByCategory(page, size).enqueue(object : Callback<List<Promotion>> {
            override fun onFailure(call: Call<List<Promotion>>?, t: Throwable?) {
                if (call?.isCanceled != true) failureHandler(null)
            }

            override fun onResponse(call: Call<List<Promotion>>?, response: Response<List<Promotion>>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        response.body()?.let { promotion ->
                                successHandler(promotion.firstOrNull { it.itemId == itemId } ?: return failureHandler(null))
                        }
                    } else {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        call?.request()?.let {
                            CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                        }
                    }
                }
            }
        })
    }

    override fun getBrand(brandId: Int): Brand? {
        // Decodes the whole cache on every call, so each lookup costs a full JSON parse. Returns
        // null when no cache exists or no brand has that id.
        return loadCachedBrands()?.firstOrNull { it.id == brandId }
    }

    override fun getCustomerId(): String? {
        return userManager.customerId
    }

    override fun fetchUser(successHandler: (User) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getUser().enqueue(object : Callback<User> {
            override fun onFailure(call: Call<User>?, t: Throwable?) {
                if (call?.isCanceled != true) failureHandler(null)
            }

            override fun onResponse(call: Call<User>?, response: Response<User>?) {
                when {
                    // A null response, or a successful one with a null body, calls neither
                    // handler.
                    response == null -> {
                    }
                    response.isSuccessful -> {
                        response.body()?.let {
                            // The locally held payment method overwrites whatever the server sent,
                            // before the user replaces UserManager.user, so a refresh keeps the
                            // local choice. successHandler receives this same object.
                            it.paymentMethod = userManager.paymentMethod
                            userManager.user = it
                            successHandler(it)
                        }
                    }
                    else -> {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        call?.request()?.let {
                            CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                        }
                    }
                }
            }
        })
    }

    override fun fetchPopup(successHandler: (Popup) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getPopup().enqueue(object : Callback<Popup> {
            override fun onFailure(call: Call<Popup>?, t: Throwable?) {
                if (call?.isCanceled != true) failureHandler(null)
            }

            override fun onResponse(call: Call<Popup>?, response: Response<Popup>?) {
                when {
                    response == null -> {
                    }
                    response.isSuccessful -> {
                        // Unlike fetchUser, this passes the popup through without storing it
                        // anywhere.
                        response.body()?.let {
                            successHandler(it)
                        }
                    }
                    else -> {
                        val errorResponse = response.toErrorResponse()
                        failureHandler(errorResponse)
                        call?.request()?.let {
                            CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                        }
                    }
                }
            }
        })
    }

    override fun isSignedIn(): Boolean {
        return userManager.isSignedIn()
    }

    override fun setPopupShown(value: Boolean) {
        // Does a read-modify-write of the whole stored config in which only isPopUpShown changes.
        // setPizzaConfig is then called with whatever was read, including null.
        val config = preferenceStorage.getPizzaConfig()
        config?.isPopUpShown = value
        preferenceStorage.setPizzaConfig(config)
    }

    override fun isPopupShown(): Boolean {
        // With no stored config, the popup counts as not shown.
        return preferenceStorage.getPizzaConfig()?.isPopUpShown ?: return false
    }

    override fun isEnablePopup(): Boolean {
        // A missing config means the popup is disabled.
        return preferenceStorage.getPizzaConfig()?.isEnablePopup ?: false
    }
}
