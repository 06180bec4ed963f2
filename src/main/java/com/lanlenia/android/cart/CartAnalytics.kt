/*
 * Turns cart screen actions into analytics events. Each method builds one event and passes it to
 * the analytics manager, and the item quantity and removal methods also report to
 * appsFlyerEventTracker. The class holds no state of its own, so its methods may be called in any
 * order.
 */
package com.lanlenia.android.cart

import analytics.AnalyticsManager
import analytics.EventTracker
import analytics.events.AddPaymentInfoEvent
import analytics.events.AddToCartEvent
import analytics.events.BeginCheckoutEvent
import analytics.events.RemoveFromCartEvent
import analytics.events.ViewCartEvent
import app.analytics.cart.CartAddMoreEvent
import app.analytics.cart.CartCheckoutUserNotAuthenticatedEvent
import app.analytics.cart.CartCheckoutUserSigninEvent
import app.analytics.cart.CartCheckoutUserSignupEvent
import app.analytics.cart.CartClickApplyPromoEvent
import app.analytics.cart.CartClickMoreUpsellItemEvent
import app.analytics.cart.CartClickUpsellItemEvent
import app.analytics.cart.CartEmptyStateClickBackEvent
import app.analytics.cart.CartEmptyStateClickOrderEvent
import app.analytics.cart.CartPromoChangeItemEvent
import app.analytics4.FirebaseAnalyticsTracker.ItemTrackingMapper.buildItemListPayloads
import app.analytics4.FirebaseAnalyticsTracker.ItemTrackingMapper.cartItemsParams
import app.ui2.BaseScreenTracker
import com.lanlenia.android.common.entity.Item

/**
 * Sends the cart screen's events to the analytics manager and, for item changes, to the
 * purchase event tracker.
 */
class CartAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val appsFlyerEventTracker: EventTracker
) : BaseScreenTracker(analyticsManager) {

    /**
     * Sends a BeginCheckoutEvent built from the given value, coupon, coupon list, store id and
     * item maps, all passed on unchanged.
     */
    fun trackCouponApplied(value: Int, coupon: String, couponAutos: List<String>, storeId: String, items: List<Map<String, Any>>) {
        analyticsManager.track(BeginCheckoutEvent(value, coupon, couponAutos, storeId, items))
    }

    /**
     * Sends a ViewCartEvent that carries the shipping choice and the cutlery and sauce options
     * along with the value, coupons and items.
     */
    fun trackProceedToCheckout(value: Int, coupon: String, couponAutos: List<String>, shipping: String, storeId: String,
                               optionCutlery: Boolean, optionSauce: Boolean, items: List<Map<String, Any>>) {
        analyticsManager.track(ViewCartEvent(value, coupon, couponAutos, shipping, storeId, optionCutlery, optionSauce, items))
    }

    /**
     * A quantity above the item's current one counts as an add, anything else as a single removal.
     */
    fun trackItemQuantityChanged(item: Item, position: Int, quantity: Int, brandName: String) {
        // Payloads are built with an empty first argument, the brand, the list position and the
        // new quantity.
        val payloads = item.buildItemListPayloads("", brandName, position, quantity)
        // The item's stored quantity is the old count, and a null counts as 0. For example, null
        // to 1 is an add, while 3 to 3 or 3 to 2 counts as one removal.
        if (quantity > (item.itemQuantity ?: 0)) {
            // A missing price is sent as 0.
            analyticsManager.track(AddToCartEvent(item.itemPrice ?: 0, payloads))
            appsFlyerEventTracker.trackAddToCart(item, quantity, position)
        } else {
            analyticsManager.track(RemoveFromCartEvent.RemoveSingleFromCartEvent(item.itemPrice ?: 0, payloads))
            appsFlyerEventTracker.trackRemoveItem(item, quantity)
        }
    }

    /**
     * Sends one RemoveAllFromCartEvent for the whole list. Its value is the caller's total and is
     * not summed from the items.
     */
    fun trackItemsRemoved(items: List<Item>, value: Int, brandName: String) {
        analyticsManager.track(RemoveFromCartEvent.RemoveAllFromCartEvent(value, items.cartItemsParams(brandName)))
        appsFlyerEventTracker.trackRemoveFromCart(items)
    }

    fun trackCoupon(promoCode: String) {
        analyticsManager.track(CartClickApplyPromoEvent(promoCode))
    }

    /**
     * The match ignores case, so "SignUp" or "signup" sends the signup event, while any type
     * without "up", such as "signin", sends the signin event.
     */
    fun trackAuthentication(authenticationType: String) {
        if (authenticationType.contains("up", ignoreCase = true)) {
            analyticsManager.track(CartCheckoutUserSignupEvent())
        } else {
            analyticsManager.track(CartCheckoutUserSigninEvent())
        }
    }

    fun trackCancel() {
        // Sends the parameterless CartCheckoutUserNotAuthenticatedEvent.
        analyticsManager.track(CartCheckoutUserNotAuthenticatedEvent())
    }

    fun trackPromoCode() {
        // Sends the parameterless CartClickUpsellItemEvent.
        analyticsManager.track(CartClickUpsellItemEvent())
    }

    fun trackCheckout() {
        // Sends the parameterless CartClickMoreUpsellItemEvent.
        analyticsManager.track(CartClickMoreUpsellItemEvent())
    }

    fun trackOrderStart() {
        // Sends the parameterless CartEmptyStateClickOrderEvent.
        analyticsManager.track(CartEmptyStateClickOrderEvent())
    }

    fun trackCartView() {
        // Sends the parameterless CartEmptyStateClickBackEvent.
        analyticsManager.track(CartEmptyStateClickBackEvent())
    }

    fun trackRemoveItem() {
        // Sends the parameterless CartPromoChangeItemEvent.
        analyticsManager.track(CartPromoChangeItemEvent())
    }

    fun trackLiveChat() {
        // Sends the parameterless CartAddMoreEvent.
        analyticsManager.track(CartAddMoreEvent())
    }

    fun trackPayment() {
        analyticsManager.track(AddPaymentInfoEvent())
    }
}
