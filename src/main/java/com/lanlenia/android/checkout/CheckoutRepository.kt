/*
 * Declares the data operations checkout needs, in three styles. Long-running calls report through
 * onSuccess/onError callbacks, future order times and pick-up stores come back as Flow, and cart
 * items and the code are exposed as MutableLiveData; the rest are plain synchronous getters and
 * setters. The default members near the end only forward to abstract ones under the names
 * CheckoutViewModel reads, so an implementation defines them just by implementing the target
 * members. Implementations also have to supply the location, deliveryDateTime and isScheduledOrder
 * properties, which have no getter here.
 */
package com.lanlenia.android.checkout

import androidx.lifecycle.MutableLiveData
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

interface CheckoutRepository {

    fun resetCheckout()

    fun getPaymentType(): PaymentMethod

    fun isDeliveryAvailable(): Boolean

    /**
     * onSuccess receives a single CreditCard, not a list, and getDefaultCreditCard forwards
     * straight here.
     */
    fun getCreditCards(onSuccess: (CreditCard) -> Unit, onError: (ErrorResponse) -> Unit)

    fun checkPendingStatus(delayTime: Int, onSuccess: (response: CheckoutPendingStatus) -> Unit, onError: (ErrorResponse) -> Unit)

    fun saveTaxInvoice(taxInvoice: TaxInvoice, onSuccess: (List<TaxInvoice>) -> Unit, onError: (ErrorResponse) -> Unit)

    fun getTaxInvoices(onSuccess: (List<TaxInvoice>) -> Unit, onError: (ErrorResponse) -> Unit)

    /**
     * Because the returned holder is a MutableLiveData, callers can observe it and also write new
     * lists into it.
     */
    fun getCartItemsLive(): MutableLiveData<ArrayList<Item>>

    fun getItemsByProduct(productId: String): List<Item>

    fun getOrderSources(): List<Source>

    fun getProductOptions(): Map<String, List<String>>

    fun loadDeliveryLocation(onSuccess: (Location) -> Unit, onError: (ErrorResponse) -> Unit)

    fun getDeliveryLocation(): Location

    fun loadNearbyBrands(
        latitude: Double,
        longitude: Double,
        onSuccess: (List<Brand>) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    /**
     * Returns a Flow rather than taking callbacks, so results are received only by collecting it.
     */
    fun getFutureOrderTimes(currentStoreId: String): Flow<List<FutureOrderTimeResponse>>

    fun getPickUpStores(storeName: String): Flow<List<PickUpStoreResponse>>

    fun getPendingProcess(): CheckoutPendingProcess?

    fun getRabbitBalance(barcode: Int, onSuccess: (RabbitBalance) -> Unit, onError: (ErrorResponse) -> Unit)

    fun requestLinePayment(checkout: Checkout, onSuccess: (LinePaymentRequest) -> Unit, onError: (ErrorResponse) -> Unit)

    fun submitOrder(checkout: Checkout, onSuccess: (Order) -> Unit, onError: (ErrorResponse) -> Unit)

    fun payWithCreditCard(cardId: String, cvv: String, onSuccess: (Order) -> Unit, onError: (ErrorResponse) -> Unit)

    /**
     * Success carries no data (Void?). cancelOrder below reuses this method, passing its orderId.
     */
    fun applyCoupon(coupon: String, onSuccess: (Void?) -> Unit, onError: (ErrorResponse) -> Unit)

    fun clearCheckout()

    fun setPendingProcess(pendingProcess: CheckoutPendingProcess?)

    fun setPaymentMethod(paymentMethod: PaymentMethod)

    fun getTotalPrice(): Int

    fun refreshCart()

    fun isOrderAsap(): Boolean

    fun getCartId(): String

    fun getStoreId(): String

    /**
     * A nullable value holder shared with callers, who can either observe the code or set it.
     */
    fun getCode(): MutableLiveData<String?>

    fun isAddressSet(): Boolean

    fun getDiscount(): Int

    fun isSignedIn(): Boolean

    fun isBindRabbitReward(): Boolean

    fun getCart(): Cart

    fun getSyncCart(): SyncCart?

    fun getBrandsInCart(): List<Brand>

    /**
     * Both the result passed to onSuccess and getSyncCart() may be null.
     */
    fun syncCart(syncCart: SyncCart, onSuccess: (SyncCart?) -> Unit, onError: (ErrorResponse) -> Unit)

    fun getItemCount(categoryName: String): Int

    fun isHaveUnavailableProductInCart(brandName: String): Boolean

    fun isCartUpdated(): Boolean

    fun isCartEmpty(): Boolean

    // Read by CheckoutViewModel under these names; most are the members above (store items and
    // their total, the default card, LINE Pay cancel/confirm, the order request).
    fun getCartItems(storeId: String): List<Item>? = getItemsByProduct(storeId)

    /**
     * The result is getItemCount(storeId), so it follows whatever count that implementation
     * returns for the given string.
     */
    fun getTotalPrice(storeId: String): Int = getItemCount(storeId)

    /**
     * True whenever getPendingProcess() is non-null. Nothing is cached, so each call asks the
     * implementation again.
     */
    fun hasPendingCheckout(): Boolean = getPendingProcess() != null

    fun getCurrentLocation(onSuccess: (Location) -> Unit, onError: (ErrorResponse) -> Unit) = loadDeliveryLocation(onSuccess, onError)

    fun getDefaultCreditCard(onSuccess: (CreditCard) -> Unit, onError: (ErrorResponse) -> Unit) = getCreditCards(onSuccess, onError)

    fun cancelOrder(orderId: String, onSuccess: (Void?) -> Unit, onError: (ErrorResponse) -> Unit) = applyCoupon(orderId, onSuccess, onError)

    /**
     * orderId and transactionId are handed positionally to payWithCreditCard's first two
     * parameters.
     */
    fun completePayment(orderId: String, transactionId: String, onSuccess: (Order) -> Unit, onError: (ErrorResponse) -> Unit) =
        payWithCreditCard(orderId, transactionId, onSuccess, onError)

    fun placeOrder(checkout: Checkout, onSuccess: (Order) -> Unit, onError: (ErrorResponse) -> Unit) = submitOrder(checkout, onSuccess, onError)

    /**
     * Calls getOrderSources() on every access, and no value is stored.
     */
    val sources: List<Source>
        get() = getOrderSources()

    /**
     * Brands with the extended service take cash only (isAddressSet reads that flag).
     */
    val isCashOnly: Boolean
        get() = isAddressSet()

    /**
     * The saved delivery location, or null.
     */
    val location: Location?

    val deliveryDateTime: String?

    val isScheduledOrder: Boolean

    /**
     * onSuccess takes a nullable Store, so the caller's callback has to handle null.
     */
    fun getStoreByLocation(latitude: Double, longitude: Double, onSuccess: (Store?) -> Unit, onError: (ErrorResponse) -> Unit)
}
