/*
 * Records checkout and purchase analytics to three sinks: analyticsManager, which is also handed
 * to BaseScreenTracker; appsFlyerEventTracker, for cart purchases; and facebookEventsManager, for
 * the purchase value. Most public methods build one fixed event and pass it to
 * analyticsManager.track. The event recorded is the class named in each body, whatever the
 * method's name implies. trackSource maps an order's Source to one completion event through the
 * private helpers, while trackOrderPlaced and trackFacebookPurchase forward caller-supplied order
 * details unchanged. No state is held beyond the three injected trackers, so the calls can come in
 * any order.
 */
package com.lanlenia.android.checkout

import analytics.EventTracker
import analytics.events.PurchaseEvent
import app.analytics.facebook.PurchasedEvent
import app.analytics.payment.ClickAddressSectionEvent
import app.analytics.payment.ClickBackEvent
import app.analytics.payment.ClickPaymentMethodLabelEvent
import app.analytics.payment.ClickRequestTaxCheckboxEvent
import app.analytics.payment.CompletePurchaseBrandCarouselEvent
import app.analytics.payment.CompletePurchaseExtendedServiceEvent
import app.analytics.payment.CompletePurchaseFromDealPageEvent
import app.analytics.payment.CompletePurchaseFromHeroBannerEvent
import app.analytics.payment.CompletePurchaseFromMenuCarouselEvent
import app.analytics.payment.CompletePurchasePushNotificationEvent
import app.analytics.payment.CompletePurchaseWithUpsellProductEvent
import app.analytics.payment.PaymentMethodChangedEvent
import app.analytics.payment.TaxInvoiceRequestedEvent
import app.analytics4.EventsManager
import app.ui2.BaseScreenTracker
import analytics.AnalyticsManager
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.cart.Cart
import analyticsevents.PaymentCompletePurchaseEvent

class CheckoutAnalyticsTracker(
        private val analyticsManager: AnalyticsManager,
        private val appsFlyerEventTracker: EventTracker,
        private val facebookEventsManager: EventsManager
) : BaseScreenTracker(analyticsManager) {

    fun trackCheckoutViewed() {
        analyticsManager.track(ClickAddressSectionEvent())
    }

    fun trackCheckoutCompleted() {
        analyticsManager.track(TaxInvoiceRequestedEvent())
    }

    /**
     * Sends the shared PaymentMethodChangedEvent.DorbeTorPayment object rather than a new
     * instance, and trackDorbeTorSelected routes through here too.
     */
    fun trackCheckoutCancelled() {
        analyticsManager.track(PaymentMethodChangedEvent.DorbeTorPayment)
    }

    fun trackPaymentViewed() {
        analyticsManager.track(ClickBackEvent())
    }

    fun trackAddressViewed() {
        analyticsManager.track(ClickPaymentMethodLabelEvent())
    }

    fun trackCouponViewed() {
        analyticsManager.track(ClickRequestTaxCheckboxEvent())
    }

    /**
     * Purchases go only to appsFlyerEventTracker here, and analyticsManager receives nothing from
     * this call.
     */
    fun trackPurchase(cart: Cart, order: Order) {
        appsFlyerEventTracker.trackPurchase(cart, order)
    }

    /**
     * Every argument is passed positionally to PurchaseEvent in this same order, so reordering
     * these parameters has to be mirrored in that constructor call. Items is a list of free-form
     * maps taken as-is.
     */
    fun trackOrderPlaced(couponPackageDiscount: Int, coupon: String, couponAutos: List<String>, transactionId: String, vouchersPrice: Int,
                         shippingMethod: String, storeId: String, bindOrderAsap: Boolean, bindTaxInvoiceRequired: Boolean,
                         bindRabbit: Boolean, paymentMethod: String, items: List<Map<String, Any>>) {

        analyticsManager.track(PurchaseEvent(couponPackageDiscount, coupon, couponAutos, transactionId, vouchersPrice,
                shippingMethod, storeId, bindOrderAsap, bindTaxInvoiceRequired, bindRabbit, paymentMethod, items))
    }

    fun trackPaymentMethodSelected() {
        analyticsManager.track(PaymentMethodChangedEvent.CashPayment)
    }

    /**
     * Sends CreditCardPayment, and trackCreditCardSelected reuses this method, so changing the
     * event here changes both.
     */
    fun trackShippingSelected() {
        analyticsManager.track(PaymentMethodChangedEvent.CreditCardPayment)
    }

    fun trackCouponApplied() {
        analyticsManager.track(PaymentMethodChangedEvent.LinePayPayment)
    }

    fun trackTaxInvoiceSelected() {
        analyticsManager.track(PaymentMethodChangedEvent.LorviLinPayment)
    }

    // Names CheckoutViewModel uses for the credit card and DorbeTor payment events above.
    fun trackCreditCardSelected() = trackShippingSelected()

    fun trackDorbeTorSelected() = trackCheckoutCancelled()

    /**
     * A null source, or any Source value not listed below, falls to else and records nothing. Each
     * listed value records exactly one completion event.
     */
    fun trackSource(source: Source?) {
        when (source) {
            Source.HeroBanner -> trackHeroBannerClick()
            Source.DealPage -> trackDealPageView()
            Source.CarouselHomePage -> trackCarouselHomeClick()
            Source.CarouselBrandPage -> trackCarouselBrandClick()
            // DeepLink records the push-notification completion event.
            Source.DeepLink -> trackDeepLinkOpen()
            Source.ExtendedService -> trackExtendedServiceClick()
            Source.UpSellProduct -> trackUpSellClick()
            // PopUp records PaymentCompletePurchaseEvent, which is imported from a different
            // package than the other completion events.
            Source.PopUp -> trackPopUpClick()
            else -> {
            }
        }
    }

    private fun trackHeroBannerClick() {
        analyticsManager.track(CompletePurchaseFromHeroBannerEvent())
    }

    private fun trackDealPageView() {
        analyticsManager.track(CompletePurchaseFromDealPageEvent())
    }

    private fun trackCarouselHomeClick() {
        analyticsManager.track(CompletePurchaseFromMenuCarouselEvent())
    }

    private fun trackCarouselBrandClick() {
        analyticsManager.track(CompletePurchaseBrandCarouselEvent())
    }

    private fun trackDeepLinkOpen() {
        analyticsManager.track(CompletePurchasePushNotificationEvent())
    }

    private fun trackExtendedServiceClick() {
        analyticsManager.track(CompletePurchaseExtendedServiceEvent())
    }

    private fun trackUpSellClick() {
        analyticsManager.track(CompletePurchaseWithUpsellProductEvent())
    }

    private fun trackPopUpClick() {
        analyticsManager.track(PaymentCompletePurchaseEvent())
    }

    /**
     * totalPriceValue is not part of PurchasedEvent. It goes to logValue as the separate value
     * beside the event, while the seven other arguments build the event in order.
     */
    fun trackFacebookPurchase(productIds: String, paymentMethod: String, shippingMethod: String, freeShippingValue: Int,
                              storeId: String, deliveryTime: String, totalItem: Int, totalPriceValue: Double) {
        facebookEventsManager.logValue(
                PurchasedEvent(
                        productIds,
                        paymentMethod,
                        shippingMethod,
                        freeShippingValue,
                        storeId,
                        deliveryTime,
                        totalItem),
                totalPriceValue)
    }

}
