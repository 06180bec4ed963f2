/*
 * Declares what checkout needs from the cart and order backend. Cart state is read as properties:
 * the cart, totals, code, payment type and delivery flags. Store and time lookups return Flows.
 * Order, payment, tax invoice, coupon and sync requests answer through success and failure
 * callbacks whose ErrorResponse may be null. CheckoutRepositoryAdapter adapts this interface to
 * CheckoutRepository and turns null results and errors into ErrorResponse.default.
 */
package com.lanlenia.android.checkout

import androidx.lifecycle.LiveData
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.CheckoutPendingProcess
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.LinePaymentRequest
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.RabbitBalance
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse
import kotlinx.coroutines.flow.Flow

/** The checkout's state and requests, as CheckoutRepositoryImpl implements them. */
interface CheckoutDataSource {
    /**
     * Non-null, so callers need no null check. Whether the cart is empty is read from isCartEmpty.
     */
    val cart: Cart
    /**
     * Null when no process is stored. setPendingProcess accepts only a non-null value.
     */
    val pendingProcess: CheckoutPendingProcess?
    val isDeliveryAvailable: Boolean
    val orderSources: List<Source>
    val productOptions: Map<String, List<String>>
    /**
     * Read-only here. CheckoutRepositoryAdapter reads cart.code instead to get a mutable LiveData.
     */
    val code: LiveData<String>
    val discount: Int
    val totalPrice: Int
    /**
     * CheckoutRepositoryAdapter casts this to MutableLiveData, so an implementation must back it
     * with one.
     */
    val cartItemsLive: LiveData<ArrayList<Item>>
    val cartId: String?
    val isSignedIn: Boolean
    val isBindRabbitReward: Boolean
    val paymentType: PaymentMethod
    val isAddressSet: Boolean
    val isOrderAsap: Boolean
    val isCartEmpty: Boolean
    val isCartUpdated: Boolean
    /**
     * May be null. CheckoutRepositoryAdapter passes it on as it is.
     */
    val syncCart: SyncCart?
    val deliveryLocation: Location?
    val brandsInCart: List<Brand?>?

    fun getStoreId(): String?
    fun getPickUpStores(storeId: String?): Flow<List<PickUpStoreResponse>>
    /**
     * Keyed by store id.
     */
    fun getItemsByProduct(storeId: String): List<Item>
    fun getItemCount(storeId: String): Int
    fun getFutureOrderTimes(storeUid: String): Flow<List<FutureOrderTimeResponse>>
    fun setPendingProcess(checkoutPendingProcess: CheckoutPendingProcess)
    fun resetCheckout()
    /**
     * The location given to successHandler may be null. The adapter turns a null into onError with
     * ErrorResponse.default.
     */
    fun getDeliveryLocation(successHandler: (Location?) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun clearCheckout()
    fun loadNearbyBrands(latitude: Double, longitude: Double, successHandler: (List<Brand>) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun getRabbitBalance(brandId: Int, successHandler: (RabbitBalance) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun requestLinePayment(checkout: Checkout, successHandler: (LinePaymentRequest) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun submitOrder(checkout: Checkout, successHandler: (Order) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    /**
     * successHandler may receive a null status.
     */
    fun checkPendingStatus(brandId: Int, successHandler: (CheckoutPendingStatus?) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun getCreditCards(successHandler: (CreditCard) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun getTaxInvoices(successHandler: (List<TaxInvoice>) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun saveTaxInvoice(taxInvoice: TaxInvoice, successHandler: (List<TaxInvoice>) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    /**
     * Success carries Void, so it only signals that the call completed.
     */
    fun applyCoupon(orderId: String, successHandler: (Void) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun syncCart(cart: SyncCart, successHandler: (SyncCart) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun payWithCreditCard(orderId: String, transactionId: String, successHandler: (Order) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun setPaymentMethod(payment: PaymentMethod)
    /**
     * CheckoutRepositoryAdapter also calls this when asked to set a null pending process.
     */
    fun refreshCart()
    fun isHaveUnavailableProductInCart(storeId: String): Boolean
    /**
     * May be null. isScheduledOrder is read by the adapter both directly and, negated, as
     * isOrderAsap.
     */
    val deliveryDateTime: String?
    val isScheduledOrder: Boolean
    /**
     * The store given to successHandler may be null.
     */
    fun getStoreByLocation(latitude: Double, longitude: Double, successHandler: (Store?) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
}
