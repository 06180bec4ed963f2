package com.lanlenia.android.promptpaypayment

import com.lanlenia.android.checkout.CheckoutAnalyticsTracker
import com.lanlenia.android.checkout.CheckoutDataSource
import com.lanlenia.android.common.DeliveryMethod
import com.lanlenia.android.common.DiscountType
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.cart.CutleryOption
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.cart.SyncCartFreeItem
import app.common.DefaultCouponCode
import app.resource.Resource
import app.network.api.PizzaApi
import app.analytics4.FirebaseAnalyticsTracker
import app.util.orZero
import viewmodel.MVIBaseViewModel

class LorviLinViewModel(
    private val repository: PizzaApi,
    private val checkoutRepository: CheckoutDataSource,
    private val checkoutEventTracker: CheckoutAnalyticsTracker,
) : MVIBaseViewModel<Unit, LorviLinEffect>() {

    /**
     * Read only when a cutlery option with quantity 1 exists. It must then hold at least one key,
     * because first() and last() throw on an empty array.
     */
    private var optionCutleryKeys: Array<String> = emptyArray()

    fun handleIntent(intent: LorviLinEvent) {
        when (intent) {
            is LorviLinEvent.OnIHaveMadePaymentEvent -> checkPaymentStatus(intent.order)
        }
    }

    fun handleOptionCutleryKeys(keys: Array<String>) {
        optionCutleryKeys = keys
    }

    private fun checkPaymentStatus(order: Order) {
        launchRequest {
            val statusResponse = repository.checkLorviLinStatus("${order.id}")
            // state becomes Success(null) for every status code, and codes other than "200" and
            // "202" send no effect.
            state.value = Resource.Success(null)
            when (statusResponse.code) {
                "200" -> {
                    // onPaymentMade finishes before Idle is sent, so tracking and the checkout
                    // reset are done before the screen reacts.
                    onPaymentMade(order)
                    eventChannel.send(LorviLinEffect.Idle)
                }
                "202" -> {
                    // Checkout is left untouched here, so the same event can be sent again.
                    eventChannel.send(LorviLinEffect.ShowToast(statusResponse.message))
                }
            }
        }
    }

    private fun onPaymentMade(order: Order) {
        // Tracking reads cart, syncCart and cartItemsLive, so it runs before the two checkout
        // calls below.
        checkoutEventTracker.trackPurchase(checkoutRepository.cart, order)

        // With a null syncCart, payment tracking is skipped but checkout is still cleared and
        // reset.
        checkoutRepository.syncCart?.run {
            trackPayment(
                finalPrice = order.price,
                cart = this,
                paymentMethod = PaymentMethod.fromValue(PaymentMethod.PROMPT_PAY.value).value
            )
        }
        checkoutRepository.clearCheckout()
        checkoutRepository.resetCheckout()
    }

    // ----------------------------------------for tracker

    private fun cutleryOptions(): List<CutleryOption>? = checkoutRepository.syncCart?.cutleryOptions

    /**
     * Returns an empty list when syncCart or its options are null or when no option has this
     * brandId.
     */
    private fun cutleryOptionsForBrand(id: Int): List<CutleryOption> {
        return cutleryOptions()?.filter { cutleryOption ->
            cutleryOption.brandId == id
        } ?: emptyList()
    }

    /**
     * Free items from promo codes are excluded; a null syncCart or freeItems gives an empty list.
     */
    private fun freeItemsWithoutPromo(): List<SyncCartFreeItem> {
        val freeItems = checkoutRepository.syncCart?.freeItems
        return freeItems?.filter {
            it.type != DiscountType.PROMO_CODE
        } ?: emptyList()
    }

    /**
     * Cart item params come first, using the first brand's name or "" when there is none. Free
     * item params follow and receive the count of entries already in the list.
     */
    private fun itemTrackingParams(): List<Map<String, Any>> {
        val cartItems: List<Map<String, Any>> = checkoutRepository.cartItemsLive.value?.let {
            with(FirebaseAnalyticsTracker) { it.itemsWithDiscountParams(
                checkoutRepository.brandsInCart?.firstOrNull()?.name ?: ""
            ) }
        } ?: emptyList()
        return cartItems.toMutableList().apply {
            addAll(
                with(FirebaseAnalyticsTracker) { freeItemsWithoutPromo().freeItemsParams(
                    this@apply.size
                ) }
            )
        }
    }

    /**
     * Requires the default coupon code, a valid coupon and the exact title "Free Delivery"; null
     * syncCart or coupons gives false.
     */
    private fun hasFreeDeliveryCoupon(): Boolean {
        return checkoutRepository.syncCart?.coupons?.any {
            it.couponCode == DefaultCouponCode.get()
                    && it.isValid && it.title == "Free Delivery"
        } ?: false
    }

    private fun isPickUp(): Boolean =
        DeliveryMethod.fromValue(checkoutRepository.syncCart?.shippingMethod) == DeliveryMethod.PICK_UP


    private fun trackPayment(
        paymentRef: String? = null,
        finalPrice: Int? = null,
        order: Order? = null,
        cart: SyncCart,
        paymentMethod: String
    ) {
        val deliveryFee = cart.deliveryFee
        // Example: a deliveryFee of 40, not pick-up and no free-delivery coupon gives 40; pick-up
        // or that coupon gives 0, and a null fee gives 0.
        val appliedFee = when {
            isPickUp() -> 0
            hasFreeDeliveryCoupon() -> 0
            else -> deliveryFee ?: 0
        }
        // With no brands in the cart, id 0 is used, which usually matches no cutlery option.
        val brandId = checkoutRepository.brandsInCart?.firstOrNull()?.id ?: 0
        val cutleryList = cutleryOptionsForBrand(brandId).filter {
            it.quantity == 1
        }

        val defaultCutleryParams = cutleryList.map {
            Pair(it.name, optionCutleryKeys.first())
        }
        val hasDefaultCutlery = defaultCutleryParams.isNotEmpty()

        val userSelectedCutleryParams = cutleryList.map {
            Pair(it.name, optionCutleryKeys.last())
        }
        val hasUserSelectedCutlery = userSelectedCutleryParams.isNotEmpty()


        // The price falls back from finalPrice to order.price to cart.price plus deliveryFee.
        // Example: both null with a cart price of 300 and a null fee gives 300.
        checkoutEventTracker.trackOrderPlaced(
            finalPrice ?: order?.price ?: (cart.price + (cart.deliveryFee ?: 0)),
            checkoutRepository.syncCart?.validPromoCodeCoupon ?: "",
            checkoutRepository.syncCart?.validAutoCouponTitleList ?: listOf(),
            paymentRef ?: "${order?.id}",
            appliedFee,
            cart.shippingMethod ?: "",
            checkoutRepository.getStoreId() ?: "${order?.storeId}",
            hasDefaultCutlery,
            hasUserSelectedCutlery,
            checkoutRepository.isCartEmpty,
            paymentMethod,
            itemTrackingParams(),
        )

        // Item ids 12 and 34 become the string "[12, 34]"; a null list gives "[]".
        val cartItemsItemId = checkoutRepository.cartItemsLive.value?.map {
            it.getItemId().toString()
        } ?: emptyList()

        val cartIds = cartItemsItemId.joinToString(", ")
        val items = "[$cartIds]"
        val deliveryType =
            if (cart.shippingMethod ?: "" == DeliveryMethod.DELIVERY.value) "delivery" else "takeaway"
        val preorderType = if (checkoutRepository.isCartEmpty) "now" else "future"
        // Null quantities count as 0, and a null item list gives a total of 0.
        val quantity = checkoutRepository.cartItemsLive.value?.sumOf {
            it.itemQuantity.orZero()
        }.orZero()
        val paymentMethodCheck = checkoutRepository.getStoreId() ?: "${order?.storeId}"
        val originalPrice = (finalPrice ?: order?.price) ?: (cart.price + (cart.deliveryFee ?: 0))

        checkoutEventTracker.trackFacebookPurchase(
            productIds = items,
            paymentMethod =  paymentMethod,
            shippingMethod = deliveryType,
            freeShippingValue = appliedFee,
            storeId = paymentMethodCheck,
            deliveryTime = preorderType,
            totalItem = quantity,
            totalPriceValue = originalPrice.toDouble()
        )
    }

    // end ---------------------------------------------------------------

    companion object
}
