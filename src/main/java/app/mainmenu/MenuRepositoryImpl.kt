/*
 * Implements AppDataSource for the main menu by combining PizzaApi network calls with values kept
 * in PreferenceStorage, the cart and the user manager. The callback-based fetch methods enqueue a
 * Retrofit call and route the outcome to a success or failure handler. Some results are persisted
 * (the brand list, the resolved default address) so that later synchronous reads such as
 * getBrands, getBrand and resolveLocation can answer without the network. Failure handlers receive
 * null for transport failures and missing items, and a parsed ErrorResponse for unsuccessful HTTP
 * responses, which are also reported to CrashLogger. The other members are thin reads and writes
 * of stored flags and config values, plus api calls wrapped in flowErrorMapping.
 */
package app.mainmenu

import analytics.CrashLogger
import app.brand.BrandDelegate
import net.lordatro.ResultCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.PromotionBanner
import com.lanlenia.retrofit.ErrorResponse
import app.common.PreferenceKey
import app.network.errors.toErrorResponse
import app.location.findNearestLocation
import app.network.api.PizzaApi
import errors.ErrorResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage
import app.util.flowErrorMapping

/**
 * preferenceStorage is the state shared between the fetch methods and the synchronous getters, and
 * gson decodes the stored brand list in getBrands.
 */
class MenuRepositoryImpl(
    val api: PizzaApi,
    private val cart: Cart,
    val preferenceStorage: PreferenceStorage,
    val gson: Gson,
    private val userManager: UserManager
) : AppDataSource {

    override fun fetchBrandsNearby(
        latitude: Double,
        longitude: Double,
        successHandler: (List<Brand>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // The response body is saved under BRAND_LIST before successHandler runs, so getBrands and
        // getBrand already see the new list while the handler executes.
        api.getAvailableBrands(latitude, longitude).enqueue(object : Callback<List<Brand>> {
            override fun onFailure(call: Call<List<Brand>>?, t: Throwable?) {
                // A cancelled call notifies neither handler. Any other transport failure reaches
                // failureHandler with null, and the Throwable is dropped. Every enqueued callback
                // below follows this pattern.
                if (call?.isCanceled != true) {
                    failureHandler.invoke(null)
                }
            }

            override fun onResponse(call: Call<List<Brand>>?, response: Response<List<Brand>>?) {
                // A null response returns without calling either handler.
                if (response == null) return
                if (response.isSuccessful) {
                    val res = response.body()
                    preferenceStorage.setPersistenceObject(PreferenceKey.BRAND_LIST, res)
                    successHandler.invoke(res)
                } else {
                    // For an unsuccessful status, the handler gets the parsed error first. The
                    // error is then reported to CrashLogger together with the request, but only
                    // when the call is non-null.
                    val errorResponse = response.toErrorResponse()
                    failureHandler.invoke(errorResponse)
                    call?.request()?.let { CrashLogger.report(ErrorResponseException(errorResponse, it)) }
                }
            }
        })
    }

    override fun fetchProduct(
        brandId: Int,
        categoryId: Int,
        itemId: Int,
        successHandler: (Product) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Fetches the whole category and filters on the client. For example, if category 5 returns
        // items 10, 11 and 12, itemId 11 yields item 11, while itemId 13 yields
        // failureHandler(null).
        api.getProductsByCategory(brandId, categoryId).enqueue(object : Callback<List<Product>> {
            override fun onFailure(call: Call<List<Product>>?, t: Throwable?) {
                if (call?.isCanceled != true) {
                    failureHandler.invoke(null)
                }
            }

            override fun onResponse(call: Call<List<Product>>?, response: Response<List<Product>>?) {
                if (response == null) return
                if (response.isSuccessful) {
                    val res = response.body()
                    // A null body or no product with this itemId goes to failureHandler(null).
                    val item = res?.find { it.itemId == itemId } ?: return failureHandler.invoke(null)
                    successHandler.invoke(item)
                } else {
                    val errorResponse = response.toErrorResponse()
                    failureHandler.invoke(errorResponse)
                    call?.request()?.let { CrashLogger.report(ErrorResponseException(errorResponse, it)) }
                }
            }
        })
    }

    override fun fetchPizza(
        brandId: Int,
        categoryId: Int,
        itemId: Int,
        successHandler: (Pizza) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Uses the same fetch-category-then-filter approach as fetchProduct, over the pizza
        // endpoint.
        api.getPizzas(brandId, categoryId).enqueue(object : Callback<List<Pizza>> {
            override fun onFailure(call: Call<List<Pizza>>?, t: Throwable?) {
                if (call?.isCanceled != true) {
                    failureHandler.invoke(null)
                }
            }

            override fun onResponse(call: Call<List<Pizza>>?, response: Response<List<Pizza>>?) {
                if (response == null) return
                if (response.isSuccessful) {
                    val res = response.body()
                    // A null body or no pizza with this itemId goes to failureHandler(null).
                    val item = res?.find { it.itemId == itemId } ?: return failureHandler.invoke(null)
                    successHandler.invoke(item)
                } else {
                    val errorResponse = response.toErrorResponse()
                    failureHandler.invoke(errorResponse)
                    call?.request()?.let { CrashLogger.report(ErrorResponseException(errorResponse, it)) }
                }
            }
        })
    }

    override fun fetchPromotion(
        brandId: Int,
        categoryId: Int,
        itemId: Int,
        successHandler: (Promotion) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Uses the same fetch-category-then-filter approach as fetchProduct, over the promotions
        // endpoint.
        api.getPromotionsByCategory(brandId, categoryId).enqueue(object : Callback<List<Promotion>> {
            override fun onFailure(call: Call<List<Promotion>>?, t: Throwable?) {
                if (call?.isCanceled != true) {
                    failureHandler.invoke(null)
                }
            }

            override fun onResponse(call: Call<List<Promotion>>?, response: Response<List<Promotion>>?) {
                if (response == null) return
                if (response.isSuccessful) {
                    val res = response.body()
                    // A null body or no promotion with this itemId goes to failureHandler(null).
                    val item = res?.find { it.itemId == itemId } ?: return failureHandler.invoke(null)
                    successHandler.invoke(item)
                } else {
                    val errorResponse = response.toErrorResponse()
                    failureHandler.invoke(errorResponse)
                    call?.request()?.let { CrashLogger.report(ErrorResponseException(errorResponse, it)) }
                }
            }
        })
    }

    override fun searchLocation(
        latitude: Double,
        longitude: Double,
        context: String,
        successHandler: (Location?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Coordinates are sent as their Double.toString text, so 1.5 becomes "1.5". Handling of
        // the result is left entirely to ResultCallback.
        api.findAddress(latitude.toString(), longitude.toString(), context)
            .enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun getBrands(): List<Brand>? {
        // The type token keeps the List element type, which Gson needs at runtime to build Brand
        // objects rather than generic maps. A missing key gives null, not an empty list.
        val type = object : TypeToken<List<Brand?>>() {}.type
        return preferenceStorage.getString(PreferenceKey.BRAND_LIST)?.let {
            gson.fromJson<List<Brand>>(it, type)
        }
    }

    // Uses the stored default address, otherwise asks the server and keeps the nearest one.
    override fun resolveLocation(
        location: android.location.Location?,
        successHandler: (Location?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // A stored default address skips the network call entirely, and in that case the location
        // argument is not used.
        val address = preferenceStorage.getPersistenceObject(PreferenceKey.DEFAULT_ADDRESS, Location::class.java)
        if (address == null) {
            api.addresses.enqueue(object : Callback<List<Location>> {
                override fun onFailure(call: Call<List<Location>>?, t: Throwable?) {
                    if (call?.isCanceled != true) {
                        failureHandler.invoke(null)
                    }
                }

                override fun onResponse(call: Call<List<Location>>?, response: Response<List<Location>>?) {
                    if (response == null) return
                    if (response.isSuccessful) {
                        val nearestLocation = response.body()?.let {
                            it.findNearestLocation(location)
                        }
                        if (nearestLocation != null) {
                            // Persisting the nearest result as DEFAULT_ADDRESS makes every later
                            // call take the stored branch.
                            preferenceStorage.setPersistenceObject(PreferenceKey.DEFAULT_ADDRESS, nearestLocation)
                            successHandler.invoke(nearestLocation)
                        } else {
                            // A null body, or no nearest match, reports failure with null.
                            failureHandler.invoke(null)
                        }
                    } else {
                        val errorResponse = response.toErrorResponse()
                        failureHandler.invoke(errorResponse)
                        call?.request()?.let { CrashLogger.report(ErrorResponseException(errorResponse, it)) }
                    }
                }
            })
        } else {
            successHandler.invoke(address)
        }
    }

    override fun setSelectedAddress(tempAddress: Location) {
        // The passed object is mutated before it is saved. Writing it under both keys makes it the
        // address that resolveLocation returns from then on.
        tempAddress.isDefault = true
        preferenceStorage.setPersistenceObject(PreferenceKey.SELECTED_ADDRESS, tempAddress)
        preferenceStorage.setPersistenceObject(PreferenceKey.DEFAULT_ADDRESS, tempAddress)
    }

    /**
     * Reads only SELECTED_ADDRESS, which within this class is written only by setSelectedAddress.
     * It returns null until that has happened.
     */
    override fun getSelectedAddress(): Location? =
        preferenceStorage.getPersistenceObject(PreferenceKey.SELECTED_ADDRESS, Location::class.java)

    override fun getCartItemList() = cart.cartItemList
    override fun getCartItemCount() = cart.cartItemCount

    /**
     * Writes the user manager's isShowMultiBrandPopup flag, which is the same flag isDelivery
     * returns.
     */
    override fun setOrderingEnabled(value: Boolean) {
        userManager.isShowMultiBrandPopup = value
    }
    override fun isDelivery() = userManager.isShowMultiBrandPopup

    override fun isSignedIn() = userManager.isSignedIn()
    /**
     * Stores the value under ORDERING_ENABLED, which isOrderInProgress reads back with false as
     * the default when it was never set.
     */
    override fun setMenuLoading(value: Boolean) =
        preferenceStorage.putBoolean(PreferenceKey.ORDERING_ENABLED, value)

    override fun isOrderInProgress() =
        preferenceStorage.getBoolean(PreferenceKey.ORDERING_ENABLED, false)

    override fun fetchPromotionBanners(
        successHandler: (List<PromotionBanner>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.getHomeDiscountBanners().enqueue(ResultCallback(successHandler, failureHandler))
    }

    /**
     * hasActiveBrand reads this BANNER_VISIBLE value back, defaulting to false.
     */
    override fun setBannerVisible(value: Boolean) {
        preferenceStorage.putBoolean(PreferenceKey.BANNER_VISIBLE, value)
    }

    override fun hasActiveBrand() =
        preferenceStorage.getBoolean(PreferenceKey.BANNER_VISIBLE, false)

    override fun hasActiveOrder(): Boolean {
        // Falls back to false when no pizza config is stored. isLocationSet below does the same
        // with the pickUpAnnouncementEnabled field.
        return preferenceStorage.getPizzaConfig()?.isStoreClosedOrderEnabled ?: false
    }

    override fun isLocationSet(): Boolean {
        return preferenceStorage.getPizzaConfig()?.pickUpAnnouncementEnabled ?: false
    }

    // Finds the brand by id when given, otherwise the brand whose menu holds the category.
    override fun getBrand(categoryId: Int, brandId: Int?): Brand? {
        // With no stored brand list, for example before fetchBrandsNearby has succeeded, the
        // result is null.
        val brands = getBrands() ?: return null
        // A given brandId takes priority: if it matches no brand, the result is null even when
        // some brand holds the category. For example, with brand A having menu ids [1, 2] and
        // brand B having [3], getBrand(3, null) returns B but getBrand(3, 7) returns null. Brands
        // with a null menu never match, and the first match in list order wins.
        return if (brandId != null) {
            brands.find { it.id == brandId }
        } else {
            brands.find { it.menu?.map { menu -> menu.id }?.contains(categoryId) == true }
        }
    }

    /**
     * These flow-based getters hand each api call to flowErrorMapping without any further
     * processing.
     */
    override fun getDeals() = flowErrorMapping { api.getExclusiveDeals() }

    override fun getBanners(slug: String) =
        flowErrorMapping { api.getBannersByGroup(slug) }

    override fun getBrandHighlightsFlow() =
        flowErrorMapping { api.getRecommendedMenu() }

    override fun getBrandHighlights() =
        flowErrorMapping { api.getNewMenu() }

    override fun getMenuItemModels(): List<BrandDelegate> {
        // Parsed with a plain Gson instance rather than the injected one.
        val gson by lazy { Gson() }
        // brandDelegate is JSON text held in the pizza config, and it is null when no config is
        // stored.
        val json = preferenceStorage.getPizzaConfig()?.brandDelegate
        return json.let {
            // Gson returns null for null input, so a missing config or field ends up as an empty
            // list here.
            gson.fromJson(it, object : TypeToken<List<BrandDelegate?>?>() {}.type)
                ?: emptyList()
        }
    }

    override fun getHomeBanners() =
        flowErrorMapping { api.getBanners() }
}
