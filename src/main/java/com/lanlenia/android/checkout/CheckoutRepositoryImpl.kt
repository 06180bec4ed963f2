/*
 * Serves the checkout screens by combining the cart, a preference store, the user manager and the
 * REST API behind the checkout data source. Most getters hold no state of their own: each access
 * rereads preferences, including the config, the JSON brand list, the pending process and the cart
 * flags, or asks the cart again. Network methods enqueue Retrofit calls and report through success
 * and failure lambdas, usually via ResultCallback. Three private callbacks handle some calls
 * themselves and log non-success responses to CrashLogger, and two of them write their result back
 * to preferences. Brand lookups therefore only resolve after loadNearbyBrands has stored the brand
 * list.
 */
package com.lanlenia.android.checkout

import analytics.CrashLogger
import net.lordatro.ResultCallback
import app.network.errors.toErrorResponse
import app.location.findNearestLocation
import app.network.api.PizzaApi
import app.common.PreferenceKey
import com.google.gson.reflect.TypeToken
import app.util.flowErrorMapping
import app.util.orZero
import com.google.gson.Gson
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.CheckoutPendingProcess
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.LinePaymentCancelRequest
import com.lanlenia.android.common.entity.LinePaymentConfirmRequest
import com.lanlenia.android.common.entity.LinePaymentRequest
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.RabbitBalance
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.Store
import deliverytime.SelectDeliveryTimeRepository
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse
import errors.ErrorResponseException
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage
import java.util.Calendar
import java.util.Date
import androidx.lifecycle.LiveData

class CheckoutRepositoryImpl(
        private val api: PizzaApi,
        private val preferenceStorage: PreferenceStorage,
        override val cart: Cart,
        private val gson: Gson,
        private val userManager: UserManager
) : CheckoutDataSource {

    /**
     * Brand id the cart reports; null when the cart has no current brand, which makes isAddressSet
     * and isOrderAsap false.
     */
    val currentBrandIdInCart: Int?
        get() = cart.currentBrandInCart

    /**
     * Rebuilt from preferences on each read, so it is null after refreshCart removes the stored
     * process.
     */
    override val pendingProcess: CheckoutPendingProcess?
        get() = preferenceStorage.getPersistenceObject(PreferenceKey.pendingProcessKey, CheckoutPendingProcess::class.java)

    /**
     * False when no pending process is stored; otherwise the stored process's
     * hasCreatedLessThan3Min decides.
     */
    override val isDeliveryAvailable: Boolean
        get() = pendingProcess?.hasCreatedLessThan3Min() ?: false

    override val orderSources: List<Source>
        get() = cart.productsHasSourceForTracking

    /**
     * False when no config has been stored, which also makes paymentType report CASH instead of
     * LINE_PAY.
     */
    val isLinePayEnabled: Boolean
        get() = preferenceStorage.getPizzaConfig()?.isLinePayEnabled ?: false

    /**
     * Parses the config string on every read. When the config is missing, the value falls back to
     * an empty string, which Gson parses to null. The safe call then yields an empty map, so no
     * options are reported.
     */
    override val productOptions: Map<String, List<String>>
        get() {
            val type = object : TypeToken<Map<String, Map<String, List<String>>>>() {

            }.getType()
            val configUnavailable = preferenceStorage.getPizzaConfig()?.configBrandPaymentMethodUnavailable
                    ?: ""

            val configUnavailableOption = gson.fromJson<Map<String, Map<String, List<String>>>>(configUnavailable, type)
            // The config holds unavailable payment methods per platform
            return configUnavailableOption?.get("Android") ?: emptyMap()
        }

    /**
     * The config flag alone is not enough: the current hour must also fall inside the configured
     * window.
     */
    val isLorviLinAvailable: Boolean
        get() = preferenceStorage.getPizzaConfig()?.isLorviLinEnabled ?: false && isLorviLinTimeWindow

    /**
     * Only the first two characters of each configured time are read as an hour. Example: start
     * "09:30" and end "18:00" give 9 and 18, so hours 9 through 17 pass and 18 does not. A
     * missing, shorter or non-numeric start removes the lower bound (MIN_VALUE), and the same kind
     * of end removes the upper bound (MAX_VALUE).
     */
    private val isLorviLinTimeWindow: Boolean
        get() {
            val cal = Calendar.getInstance()
            cal.time = Date()
            val currentHour = cal.get(Calendar.HOUR_OF_DAY)

            val config = preferenceStorage.getPizzaConfig()
            val startTime = config?.lorviLinStartTime?.takeIf { it.length >= 2 }?.substring(0, 2)?.toIntOrNull() ?: Int.MIN_VALUE
            val endTime = preferenceStorage.getPizzaConfig()?.lorviLinEndTime?.takeIf { it.length >= 2 }?.substring(0, 2)?.toIntOrNull()
                    ?: Int.MAX_VALUE

            return startTime <= currentHour && currentHour < endTime
        }


    override val code: LiveData<String>
        get() = cart.code

    override val discount: Int
        get() = cart.discount

    override val totalPrice: Int
        get() = cart.totalPrice

    override val cartItemsLive: LiveData<ArrayList<Item>>
        get() = cart.cartItemList

    /**
     * Null after resetCheckout removes the key.
     */
    override val cartId: String?
        get() = preferenceStorage.getString(PreferenceKey.cartIdKey)

    override val isSignedIn: Boolean
        get() = userManager.isSignedIn()

    override val isBindRabbitReward: Boolean
        get() = userManager.isBindRabbitReward()

    override val paymentType: PaymentMethod
        get() {
            var userPayment = userManager.paymentMethod
            // The saved choice is left untouched. Only the reported value falls back to CASH while
            // LINE Pay or LorviLin is unavailable, so the user's choice returns once that method
            // is allowed again.
            if ((!isLinePayEnabled && userPayment == PaymentMethod.LINE_PAY) || (!isLorviLinAvailable && userPayment == PaymentMethod.PROMPT_PAY)) {
                userPayment = PaymentMethod.CASH
            }
            return userPayment
        }

    /**
     * True only when the current brand resolves through the stored brand list and that brand's
     * isExtendedService is true.
     */
    override val isAddressSet: Boolean
        get() = currentBrandIdInCart?.let { getBrandById(it) }?.isExtendedService ?: false

    /**
     * Resolves the brand the same way as isAddressSet, but reads isBCP.
     */
    override val isOrderAsap: Boolean
        get() = currentBrandIdInCart?.let { getBrandById(it) }?.isBCP ?: false

    /**
     * Defaults to true when no flag has been stored yet, the same value resetCheckout writes.
     */
    override val isCartEmpty: Boolean
        get() = preferenceStorage.getBoolean(PreferenceKey.cartEmptyKey, true)

    override val isCartUpdated: Boolean
        get() = preferenceStorage.getPizzaConfig()?.isRabbitRewardEnabled == true

    override val syncCart: SyncCart?
        get() = preferenceStorage.getPersistenceObject(PreferenceKey.syncCartKey, SyncCart::class.java)

    /**
     * Reads deliveryLocationKey, not the selectedLocationKey that getDeliveryLocation caches.
     */
    override val deliveryLocation: Location?
        get() = preferenceStorage.getPersistenceObject(PreferenceKey.deliveryLocationKey, Location::class.java)

    /**
     * orZero turns a null brand list into 0, so a cart without brands counts as single-brand.
     */
    private val hasMultipleBrandsInCart: Boolean
        get() = brandsInCart?.size.orZero() > 1


    /**
     * With two or more brands, the id comes from the first brand's multiBrandInfo; otherwise it is
     * the first brand's own storeId. The result is null when the list is null or empty, when the
     * first entry did not resolve, or when the chosen field is null.
     */
    override fun getStoreId(): String? {
        return if (hasMultipleBrandsInCart) {
            brandsInCart?.firstOrNull()?.multiBrandInfo?.storeId
        } else brandsInCart?.firstOrNull()?.storeId

    }

    override fun getPickUpStores(storeId: String?): Flow<List<PickUpStoreResponse>> {
        return flowErrorMapping { api.getPickUpStores(storeId) }
    }

    override fun getItemsByProduct(storeId: String): List<Item> {
        return cart.getAvailableCartItemList(storeId)
    }

    override fun getItemCount(storeId: String): Int {
        return cart.getAvailableCartItemListTotalPrice(storeId)
    }

    /**
     * Each id is resolved separately through getBrandById, so the stored JSON is parsed once per
     * id. Null ids, and ids missing from the stored list, stay in the result as null entries.
     */
    override val brandsInCart: List<Brand?>?
        get() = cart.brandsInCart?.map { it?.let { brandId -> getBrandById(brandId) } }

    override fun getFutureOrderTimes(storeUid: String): Flow<List<FutureOrderTimeResponse>> {
        return flowErrorMapping { api.getFutureOrderTimes(storeUid) }
    }

    /**
     * Overwrites any earlier process under the same key; pendingProcess and isDeliveryAvailable
     * read this value back.
     */
    override fun setPendingProcess(checkoutPendingProcess: CheckoutPendingProcess) = preferenceStorage.setPersistenceObject(PreferenceKey.pendingProcessKey, checkoutPendingProcess)

    /**
     * The cart contents are left as they are; only the cart id and the empty flag change
     * (clearCheckout clears the cart itself).
     */
    override fun resetCheckout() {
        preferenceStorage.removeItem(PreferenceKey.cartIdKey)
        preferenceStorage.putBoolean(PreferenceKey.cartEmptyKey, true)
    }

    /**
     * The cached location is returned without a network call. Otherwise the address list is
     * fetched. failureHandler is passed twice to the callback, so both an error and a response
     * with no nearest location reach it, the latter with a null error.
     */
    override fun getDeliveryLocation(successHandler: (Location?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val deliveryLocation = preferenceStorage.getPersistenceObject(PreferenceKey.selectedLocationKey, Location::class.java)
        if (deliveryLocation != null) {
            successHandler(deliveryLocation)
        } else {
            api.addresses.enqueue(LocationCallback(failureHandler, this, successHandler, failureHandler))
        }
    }

    override fun clearCheckout() {
        cart.clear()
    }

    /**
     * On success, BrandListCallback stores the brand list that getBrandById and every
     * brand-derived getter later read.
     */
    override fun loadNearbyBrands(latitude: Double, longitude: Double, successHandler: (List<Brand>) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getAvailableBrands(latitude, longitude).enqueue(BrandListCallback(failureHandler, this, successHandler))
    }

    /**
     * Parses the whole stored brand list on every call. Returns null when loadNearbyBrands has not
     * stored a list, or when no brand has the given id; with duplicate ids, the first match wins.
     */
    fun getBrandById(id: Int): Brand? {
        val type = object : TypeToken<List<Brand>>() {

        }.getType()

        val stringBrand = preferenceStorage.getString(PreferenceKey.brandListKey) ?: return null

        val brands = gson.fromJson<List<Brand>>(stringBrand, type)
        return brands.firstOrNull { it.id == id }
    }

    override fun getRabbitBalance(brandId: Int, successHandler: (RabbitBalance) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.calculateRabbitPoint(brandId).enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun requestLinePayment(checkout: Checkout, successHandler: (LinePaymentRequest) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.createLinePaymentCheckout(checkout).enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun submitOrder(checkout: Checkout, successHandler: (Order) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.createOrder(checkout).enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun checkPendingStatus(brandId: Int, successHandler: (CheckoutPendingStatus?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getCheckoutPendingStatus(brandId).enqueue(CheckoutPendingStatusCallback(failureHandler, successHandler))
    }

    override fun getCreditCards(successHandler: (CreditCard) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getDefaultCreditCard().enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun getTaxInvoices(successHandler: (List<TaxInvoice>) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getTaxInvoiceDetails().enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun saveTaxInvoice(taxInvoice: TaxInvoice, successHandler: (List<TaxInvoice>) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.postTaxInvoiceDetails(taxInvoice).enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun applyCoupon(orderId: String, successHandler: (Void) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val linePaymentCancelRequest = LinePaymentCancelRequest(orderId)
        api.cancelLinePayment(linePaymentCancelRequest).enqueue(ResultCallback(successHandler, failureHandler))
    }

    /**
     * The local copy is written before the request is sent, so syncCart keeps the last attempted
     * cart even if the request fails.
     */
    override fun syncCart(cart: SyncCart, successHandler: (SyncCart) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        persistSyncCart(cart)
        api.syncCart(cart).enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun payWithCreditCard(orderId: String, transactionId: String, successHandler: (Order) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val linePaymentConfirmRequest = LinePaymentConfirmRequest(transactionId, orderId)
        api.confirmLinePayment(linePaymentConfirmRequest).enqueue(ResultCallback(successHandler, failureHandler))
    }

    private fun persistSyncCart(cart: SyncCart) {
        preferenceStorage.setPersistenceObject(PreferenceKey.syncCartKey, cart)
    }


    override fun setPaymentMethod(payment: PaymentMethod) {
        userManager.paymentMethod = payment
    }

    /**
     * Removing the pending process makes pendingProcess null and isDeliveryAvailable false.
     */
    override fun refreshCart() {
        preferenceStorage.removeItem(PreferenceKey.pendingProcessKey)
    }

    override fun isHaveUnavailableProductInCart(storeId: String): Boolean {
        return cart.isHaveUnavailableProductInCart(storeId)
    }

    // The schedule the delivery-time screens saved (SelectDeliveryTimeRepository's keys).
    override val deliveryDateTime: String?
        get() = preferenceStorage.getString(PreferenceKey.dateTimeKey)

    /**
     * The stored flag defaults to true (ASAP), so an order counts as scheduled only when false has
     * been saved explicitly.
     */
    override val isScheduledOrder: Boolean
        get() = !preferenceStorage.getBoolean(SelectDeliveryTimeRepository.ORDER_ASAP_KEY, true)

    // The store of the store list nearest to the given point (null for an empty list).
    override fun getStoreByLocation(latitude: Double, longitude: Double, successHandler: (Store?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        // The provider string only labels the Location object; only its coordinates are used, as
        // the reference point for the distance comparison.
        val point = android.location.Location("checkout").also {
            it.latitude = latitude
            it.longitude = longitude
        }
        // minByOrNull keeps the first store with the smallest distance when several tie, and
        // returns null for an empty list.
        api.getStores().enqueue(ResultCallback<List<Store>>({ stores -> successHandler(stores.minByOrNull { it.getDistanceToLocation(point) }) }, failureHandler))
    }

    /**
     * Persists the fetched brand list through the repository's preferenceStorage, which is how
     * getBrandById gets its data.
     */
    private class BrandListCallback(
            private val failureHandler: (ErrorResponse?) -> Unit,
            private val repository: CheckoutRepositoryImpl,
            private val successHandler: (List<Brand>) -> Unit) : Callback<List<Brand>> {

        /**
         * A cancelled call reports nothing. Any other transport failure reaches the handler with a
         * null error, because there is no response to convert.
         */
        override fun onFailure(call: Call<List<Brand>>, throwable: Throwable) {
            if (!call.isCanceled)
                failureHandler(null)
        }

        override fun onResponse(call: Call<List<Brand>>, response: Response<List<Brand>>) {
            if (response.isSuccessful) {
                // A null body is stored as-is, but the handler receives an empty list via orEmpty.
                val brands = response.body()
                repository.preferenceStorage.setPersistenceObject(PreferenceKey.brandListKey, brands)
                successHandler(brands.orEmpty())
            } else {
                // The handler runs before the crash report is recorded; the report is skipped when
                // the call has no request.
                val errorResponse = response.toErrorResponse()
                failureHandler(errorResponse)
                call.request()?.let {
                    CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                }
            }
        }
    }

    /**
     * loadedHandler receives only a non-null location; the two handler slots allow a not-found
     * result and an error to go to different places.
     */
    private class LocationCallback(private val failureHandler: (ErrorResponse?) -> Unit, private val repository: CheckoutRepositoryImpl, private val loadedHandler: (Location?) -> Unit, private val notFoundHandler: (ErrorResponse?) -> Unit) : Callback<List<Location>> {

        override fun onFailure(call: Call<List<Location>>, throwable: Throwable) {
            if (!call.isCanceled)
                failureHandler(null)
        }

        override fun onResponse(call: Call<List<Location>>, response: Response<List<Location>>) {
            if (response.isSuccessful) {
                // Only the nearest address is kept. An empty or null body leads to notFoundHandler
                // instead of loadedHandler.
                val location = response.body()?.let { it.findNearestLocation() }
                if (location != null) {
                    // The location is cached under selectedLocationKey, so the next
                    // getDeliveryLocation call returns it without a request.
                    repository.preferenceStorage.setPersistenceObject(PreferenceKey.selectedLocationKey, location)
                    loadedHandler(location)
                } else {
                    notFoundHandler(null)
                }
            } else {
                val errorResponse = response.toErrorResponse()
                failureHandler(errorResponse)
                call.request()?.let {
                    CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                }
            }
        }
    }

    /**
     * Unlike ResultCallback, this callback passes a null body from a successful response straight
     * to successHandler.
     */
    private class CheckoutPendingStatusCallback(private val failureHandler: (ErrorResponse?) -> Unit, private val successHandler: (CheckoutPendingStatus?) -> Unit) : Callback<CheckoutPendingStatus> {

        override fun onFailure(call: Call<CheckoutPendingStatus>, throwable: Throwable) {
            if (!call.isCanceled)
                failureHandler(null)
        }

        /**
         * Error handling mirrors the other callbacks: a non-success response is converted and
         * handed to failureHandler, then logged with its request when one exists.
         */
        override fun onResponse(call: Call<CheckoutPendingStatus>, response: Response<CheckoutPendingStatus>) {
            if (response.isSuccessful) {
                successHandler(response.body())
            } else {
                val errorResponse = response.toErrorResponse()
                failureHandler(errorResponse)
                call.request()?.let {
                    CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                }
            }
        }
    }
}
