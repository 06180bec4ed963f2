/*
 * Implements CheckoutRepository by forwarding each member to a CheckoutDataSource, mostly one call
 * each. Along the way, properties become getters, and nullable results become non-null through
 * orEmpty, filterNotNull, !! or an error callback. LiveData is cast to its mutable type. Every
 * callback method wraps onError with failure(). The adapter keeps no state, so each call reflects
 * whatever the source holds at that moment.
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

/**
 * CheckoutRepository served by CheckoutRepositoryImpl (through CheckoutDataSource). The two
 * interfaces share their members' JVM signatures with other nullability, so one Kotlin class can't
 * implement both. Failures without an error body reach onError as ErrorResponse.default.
 */
@Suppress("UNCHECKED_CAST")
class CheckoutRepositoryAdapter(private val source: CheckoutDataSource) : CheckoutRepository {

    /**
     * Builds a new lambda on each call. A non-null ErrorResponse reaches onError unchanged.
     */
    private fun failure(onError: (ErrorResponse) -> Unit): (ErrorResponse?) -> Unit = { onError(it ?: ErrorResponse.default) }

    override fun resetCheckout() = source.resetCheckout()

    override fun getPaymentType(): PaymentMethod = source.paymentType

    override fun isDeliveryAvailable(): Boolean = source.isDeliveryAvailable

    override fun getCreditCards(onSuccess: (CreditCard) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.getCreditCards(onSuccess, failure(onError))

    /**
     * The source's success may carry null, and a null status is routed to onError as
     * ErrorResponse.default, so onSuccess only ever sees a real status. delayTime is passed
     * through as the source's first argument.
     */
    override fun checkPendingStatus(delayTime: Int, onSuccess: (response: CheckoutPendingStatus) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.checkPendingStatus(delayTime, { if (it != null) onSuccess(it) else onError(ErrorResponse.default) }, failure(onError))

    override fun saveTaxInvoice(taxInvoice: TaxInvoice, onSuccess: (List<TaxInvoice>) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.saveTaxInvoice(taxInvoice, onSuccess, failure(onError))

    override fun getTaxInvoices(onSuccess: (List<TaxInvoice>) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.getTaxInvoices(onSuccess, failure(onError))

    /**
     * The cast succeeds only if the source's cartItemsLive really is a MutableLiveData. Otherwise
     * it throws ClassCastException at the call.
     */
    override fun getCartItemsLive(): MutableLiveData<ArrayList<Item>> = source.cartItemsLive as MutableLiveData<ArrayList<Item>>

    override fun getItemsByProduct(productId: String): List<Item> = source.getItemsByProduct(productId)

    override fun getOrderSources(): List<Source> = source.orderSources

    override fun getProductOptions(): Map<String, List<String>> = source.productOptions

    /**
     * A missing location is routed the same way as in checkPendingStatus: onError receives
     * ErrorResponse.default.
     */
    override fun loadDeliveryLocation(onSuccess: (Location) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.getDeliveryLocation({ if (it != null) onSuccess(it) else onError(ErrorResponse.default) }, failure(onError))

    /**
     * Precondition: a delivery location must be set, because a null one throws
     * NullPointerException. The location property below gives a nullable read of the same value.
     */
    override fun getDeliveryLocation(): Location = source.deliveryLocation!!

    override fun loadNearbyBrands(latitude: Double, longitude: Double, onSuccess: (List<Brand>) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.loadNearbyBrands(latitude, longitude, onSuccess, failure(onError))

    override fun getFutureOrderTimes(currentStoreId: String): Flow<List<FutureOrderTimeResponse>> = source.getFutureOrderTimes(currentStoreId)

    /**
     * storeName is passed on as the source's storeId argument.
     */
    override fun getPickUpStores(storeName: String): Flow<List<PickUpStoreResponse>> = source.getPickUpStores(storeName)

    override fun getPendingProcess(): CheckoutPendingProcess? = source.pendingProcess

    override fun getRabbitBalance(barcode: Int, onSuccess: (RabbitBalance) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.getRabbitBalance(barcode, onSuccess, failure(onError))

    override fun requestLinePayment(checkout: Checkout, onSuccess: (LinePaymentRequest) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.requestLinePayment(checkout, onSuccess, failure(onError))

    override fun submitOrder(checkout: Checkout, onSuccess: (Order) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.submitOrder(checkout, onSuccess, failure(onError))

    override fun payWithCreditCard(cardId: String, cvv: String, onSuccess: (Order) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.payWithCreditCard(cardId, cvv, onSuccess, failure(onError))

    /**
     * onSuccess accepts null, so it fits the source's callback for a non-null Void.
     */
    override fun applyCoupon(coupon: String, onSuccess: (Void?) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.applyCoupon(coupon, onSuccess, failure(onError))

    override fun clearCheckout() = source.clearCheckout()

    // refreshCart drops the stored pending process.
    override fun setPendingProcess(pendingProcess: CheckoutPendingProcess?) =
        if (pendingProcess != null) source.setPendingProcess(pendingProcess) else source.refreshCart()

    override fun setPaymentMethod(paymentMethod: PaymentMethod) = source.setPaymentMethod(paymentMethod)

    override fun getTotalPrice(): Int = source.totalPrice

    override fun refreshCart() = source.refreshCart()

    // The delivery tab's "now" or scheduled choice (SelectDeliveryTimeRepository).
    override fun isOrderAsap(): Boolean = !source.isScheduledOrder

    /**
     * A null id from the source comes back as an empty string, here and in getStoreId.
     */
    override fun getCartId(): String = source.cartId.orEmpty()

    override fun getStoreId(): String = source.getStoreId().orEmpty()

    /**
     * Reads the code from the cart object, not from source.code. The cast succeeds only when that
     * LiveData is a MutableLiveData.
     */
    override fun getCode(): MutableLiveData<String?> = source.cart.code as MutableLiveData<String?>

    override fun isAddressSet(): Boolean = source.isAddressSet

    override fun getDiscount(): Int = source.discount

    override fun isSignedIn(): Boolean = source.isSignedIn

    override fun isBindRabbitReward(): Boolean = source.isBindRabbitReward

    override fun getCart(): Cart = source.cart

    override fun getSyncCart(): SyncCart? = source.syncCart

    /**
     * Drops both a null list and null entries. For example, [A, null, B] gives [A, B], and a null
     * list gives an empty one.
     */
    override fun getBrandsInCart(): List<Brand> = source.brandsInCart.orEmpty().filterNotNull()

    /**
     * onSuccess accepts a nullable SyncCart, so it fits the source's non-null callback.
     */
    override fun syncCart(syncCart: SyncCart, onSuccess: (SyncCart?) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.syncCart(syncCart, onSuccess, failure(onError))

    override fun getItemCount(categoryName: String): Int = source.getItemCount(categoryName)

    override fun isHaveUnavailableProductInCart(brandName: String): Boolean = source.isHaveUnavailableProductInCart(brandName)

    override fun isCartUpdated(): Boolean = source.isCartUpdated

    override fun isCartEmpty(): Boolean = source.isCartEmpty

    /**
     * Nullable counterpart of getDeliveryLocation. Both read source.deliveryLocation on each
     * access.
     */
    override val location: Location? get() = source.deliveryLocation

    override val deliveryDateTime: String? get() = source.deliveryDateTime

    /**
     * isOrderAsap returns the negation of this same value.
     */
    override val isScheduledOrder: Boolean get() = source.isScheduledOrder

    /**
     * A null store reaches onSuccess unchanged. Only request failures go through failure().
     */
    override fun getStoreByLocation(latitude: Double, longitude: Double, onSuccess: (Store?) -> Unit, onError: (ErrorResponse) -> Unit) =
        source.getStoreByLocation(latitude, longitude, onSuccess, failure(onError))
}
