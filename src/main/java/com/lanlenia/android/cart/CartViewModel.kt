/*
 * Keeps the cart screen's state in two places. The repository owns the editable item list, the
 * coupon code and the sign-in state; the cart LiveData holds the last SyncCart the server
 * returned. buildSyncCart turns the repository items into a SyncCart request, and three sync
 * methods send it through cartRepository.syncCart. Their success callbacks store the reply and
 * mark it valid, while their failure callbacks mark the old cart invalid and re-emit it. Price,
 * discount and total text come from the synced cart only when the user is signed in and that cart
 * is valid. Checkout is two-step: checkoutCart or refreshCart(true) raises checkoutRequested, and
 * validateCart, which the screen calls after each sync, turns that flag into one isCheckoutReady
 * event and may also load the up-sell products.
 */
package com.lanlenia.android.cart

import android.app.Activity
import android.app.Application
import android.content.Context
import app.util.refresh
import com.lanlenia.android.common.DeliveryMethod
import com.lanlenia.android.common.DiscountType
import com.lanlenia.android.common.ItemType2
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.common.entity.cart.CutleryOption
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.cart.SyncCartCoupon
import com.lanlenia.android.common.entity.cart.SyncCartFreeItem
import com.lanlenia.android.common.entity.cart.SyncCartPizza
import com.lanlenia.android.common.entity.cart.SyncCartHnHPizza
import com.lanlenia.android.common.entity.cart.SyncCartProduct
import com.lanlenia.android.common.entity.cart.SyncCartPromotionSet
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import formatting.formatPrice
import app.common.DefaultCouponCode
import helper.EspressoIdlingResource
import app.analytics.facebook.InitiatedCheckoutEvent
import analytics.ScreenViewEvent
import app.analytics4.FirebaseAnalyticsTracker.ItemTrackingMapper.cartItemsParams
import app.analytics4.FirebaseAnalyticsTracker.ItemTrackingMapper.freeItemsParams
import app.analytics4.EventsManager
import app.resource.SingleLiveEvent
import viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Items, the coupon code, sign-in state and the network calls all go through cartRepository. Cart
 * analytics go to shoppingCartEventTracker, and the checkout value event goes to
 * facebookEventsManager; both sinks are only written to, never read.
 */
class CartViewModel(
    private val cartRepository: CartRepository,
    private val liveChatHelper: LiveChatHelper,
    private val shoppingCartEventTracker: CartAnalytics,
    private val facebookEventsManager: EventsManager,
    application: Application,
    dispatchersProvider: ScopeProvider
) :
    BaseViewModel(application, dispatchersProvider) {

    /**
     * Filled by loadRecommendedProducts. addRecommendedProduct removes a product from this list
     * once it has moved into the cart.
     */
    private val recommendedProducts = MutableLiveData<MutableList<Product>>()
    /**
     * True while loadRecommendedProducts waits for its reply; both of its callbacks set it back to
     * false.
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * Index in the recommended list of the last product moved into the cart, set before that
     * product is removed; the screen reads it as cartItemChanged.
     */
    private val removedProductIndex = MutableLiveData<Int>()
    /**
     * -1 means no promotion change is open. updateProductInPromotion applies only while this is
     * not -1; clearChanges sets it and clearCartSession resets it.
     */
    private var selectedItemIndex = -1
    private val itemCount = MutableLiveData<Int>()
    /**
     * Last SyncCart handed to a success callback; null before the first sync or when the reply was
     * null. Failure callbacks change its isCartValid flag in place instead of replacing it.
     */
    private val cart = MutableLiveData<SyncCart?>()
    /**
     * Set only by checkoutCartInBackground's success: true when any returned coupon fails isValid,
     * and null when the reply has no coupon list.
     */
    private val hasInvalidCoupon = SingleLiveEvent<Boolean>()
    private val ingredients = MutableLiveData<List<Ingredient>>()
    /**
     * Cutlery choices edited through setCutleryOptions. Once set, availableCutlery reads this in
     * place of the synced cart's options.
     */
    private val cutleryOptions = MutableLiveData<List<CutleryOption>?>()
    /**
     * Set only by syncCartInBackground: true on success, false on failure.
     */
    private val orderSuccess = SingleLiveEvent<Boolean>()
    /**
     * Filled by loadDeliveryLocation. Its storeId is the fallback address in deliveryAddress, and
     * its coordinates go into every SyncCart.
     */
    private val deliveryLocation = MutableLiveData<Location>()
    private val processing = MutableLiveData<Boolean>()
    /**
     * Set after checkoutCartInBackground: whether the reply has free items of a type other than
     * PROMO_CODE; false on failure.
     */
    private val hasFreeItems = SingleLiveEvent<Boolean>()
    /**
     * Added to totals whenever the synced cart has no delivery fee. With 0, a cart of price 300
     * and discount 50 totals 250.
     */
    private val defaultDeliveryFee = 0


    /**
     * Runs only after a successful syncCartInBackground, so it reads the cart just stored. Worked
     * total: price 300, discount 50, delivery fee 40 gives 290. That value is reported as a
     * coupon-applied event and as the value of the checkout event.
     */
    private fun refreshCartTotals() {
        val price = (cart.value?.price ?: 0) -
                (cart.value?.discount ?: 0) + (cart.value?.deliveryFee ?: defaultDeliveryFee)
        // Item ids 12 and 7 become the text "[12, 7]"; an empty or missing list becomes "[]".
        val itemIds = "[" + (cartRepository.getItemsLiveData().value?.map { it.getItemId().toString() }
            ?: listOf()).joinToString(", ") + "]"
        // Items with a null quantity count as 0, so two items of quantity 2 and null give 2.
        val numItems = cartRepository.getItemsLiveData().value?.sumOf { it.itemQuantity ?: 0 } ?: 0
        shoppingCartEventTracker.trackCouponApplied(
            price, cart.value?.validPromoCodeCoupon ?: "",
            cart.value?.validAutoCouponTitleList ?: listOf(),
            deliveryAddress() ?: "",
            buildCartSummary()
        )
        facebookEventsManager.logValue(InitiatedCheckoutEvent(itemIds, numItems), price.toDouble())
    }

    /**
     * Cart item parameters come first, labelled with the first brand's name ("" with no brands).
     * Free item parameters are then appended; they are given the number of entries already in the
     * list.
     */
    private fun buildCartSummary(): List<Map<String, Any>> {
        val summary = (cartRepository.getItemsLiveData().value?.let {
            it.cartItemsParams(getBrands()?.firstOrNull()?.name ?: "")
        } ?: listOf()).toMutableList<Map<String, Any>>()
        summary.addAll(getFreeItems().freeItemsParams(summary.size))
        return summary
    }

    /**
     * The repository's summary text wins. The delivery location's storeId is used only when that
     * text is null, and the result is null when both are missing.
     */
    private fun deliveryAddress(): String? {
        return cartRepository.getSummaryText() ?: deliveryLocation.value?.storeId
    }

    /**
     * Null when no brand is in the cart; callers pass "" to analytics in that case.
     */
    private fun brandName(): String? {
        return getBrands()?.firstOrNull()?.name
    }

    fun getBrands() = cartRepository.brandsInCart

    fun getBrand(brandId: Int) = cartRepository.getBrandAt(brandId)

    /**
     * Returns an empty list, not null, when no cutlery options are known at all.
     */
    fun getCutleryForBrand(brandId: Int): List<CutleryOption> {
        return availableCutlery()?.filter {
            it.brandId == brandId
        } ?: listOf()
    }

    /**
     * Options come from user edits if present, else from the synced cart. Only options whose
     * brandId is the id of a brand in the cart are kept. Example: cart brands 3 and 5, options for
     * brands 3 and 4 gives only the brand 3 option. Returns null when neither source has options.
     */
    private fun availableCutlery(): List<CutleryOption>? {
        val options = cutleryOptions.value ?: cart.value?.cutleryOptions
        val brands =
            getBrands()?.mapNotNull { it?.id }?.associateBy({ it }, { true })
        return options?.filter {
            brands?.get(it.brandId) ?: false
        }
    }

    /**
     * checkoutCart reads this to decide whether to clear the coupon code before syncing.
     */
    fun canSyncCart(): Boolean {
        return cartRepository.hasCoupon()
    }

    fun isCheckoutAllowed(): Boolean {
        return cartRepository.isCouponApplied()
    }

    fun getDefaultDeliveryFee(): Int = defaultDeliveryFee

    /**
     * The server discount is used only for a signed-in user with a valid synced cart; every other
     * case uses the repository's local discount.
     */
    fun getDiscount(): Int {
        return if (isUserSignedIn() && isCartValid()) {
            cart.value?.discount ?: 0
        } else {
            cartRepository.discount
        }
    }


    /**
     * These lookups use getOrNull and a safe cast, so an index out of range or an item of another
     * type gives null instead of throwing.
     */
    fun getRecentPromotionAt(index: Int) =
        getItemsLiveData().value?.getOrNull(index) as? RecentOrderPromotion

    fun getPromotionAt(index: Int) = getItemsLiveData().value?.getOrNull(index) as? Promotion

    fun getPizzaAt(index: Int) = getItemsLiveData().value?.getOrNull(index) as? BogoPizza

    /**
     * Unlike the lookups above, this uses get and a hard cast: the index must point at a Promotion
     * or the call throws. It returns 0 when the selection or its product is missing.
     */
    fun getPromotionSelectionCount(index: Int, selection: Int): Int {
        return (getItemsLiveData().value?.get(index) as Promotion)
            .selections?.getOrNull(selection)?.product?.quantity ?: 0
    }

    fun getProductIdInPromotion(index: Int, selection: Int): Int {
        return (getItemsLiveData().value?.get(index) as Promotion)
            .selections?.getOrNull(selection)?.product?.itemId ?: 0
    }

    fun getPizzaInPromotion(index: Int, selection: Int): Pizza? {
        return (getItemsLiveData().value?.get(index) as Promotion)
            .selections?.getOrNull(selection)?.pizza
    }

    /**
     * When the selection index is out of range, a null type is passed to ItemType2.find.
     */
    fun getSelectionOption(index: Int, selection: Int): ItemType2 {
        return ItemType2.find((getItemsLiveData().value?.get(index) as Promotion)
            .selections?.getOrNull(selection)?.type)
    }

    fun getPromotionItemId(index: Int): Int {
        return (getItemsLiveData().value?.get(index) as Promotion).itemId
    }

    /**
     * This hash code is the key that updatePizzaInPromotion and updateProductInPromotion match on;
     * the screen carries it through getMenuId.
     */
    fun getPromotionHashCode(index: Int): Int {
        return (getItemsLiveData().value?.get(index) as Promotion).hashCode()
    }

    /**
     * Returns 0 when the index is out of range or the item is not a BogoPizza.
     */
    fun getBogoPizzaHashCode(index: Int): Int {
        return (getItemsLiveData().value?.getOrNull(index) as? BogoPizza)?.hashCode() ?: 0
    }

    /**
     * Throws if the items LiveData holds no list; returns -1 when the item is not in it.
     */
    fun getItemIndex(item: Item): Int {
        return getItemsLiveData().value!!.indexOf(item)
    }

    /**
     * A discount of 50 shows as a minus sign, the currency prefix, and 50 run through formatPrice.
     */
    fun getDiscountText(): String {
        return "- \u0e3f " + getDiscount().formatPrice()
    }

    /**
     * Shows the synced fee as a plain number, or 0 with no synced cart, without going through
     * formatPrice.
     */
    fun getDeliveryFeeText(): String {
        return "\u0e3f " + (cart.value?.deliveryFee ?: 0)
    }

    fun getDeliveryFeeValue(): Int {
        return cart.value?.deliveryFee ?: 0
    }

    /**
     * Checks the recommended product at index against the store given by the summary text. Returns
     * true when there is no summary text, the index is out of range, or the product has no store
     * conditions.
     */
    fun isDeliveryAvailableAt(index: Int): Boolean {
        return cartRepository.getSummaryText()?.let {
            recommendedProducts.value?.getOrNull(index)?.storeConditions?.isDeliveryAvailable(it)
        } ?: true
    }

    /**
     * Only Promotion, Product and Pizza items are checked. Any other item type, a null item, a
     * missing store id, or missing store conditions counts as deliverable.
     */
    fun isItemDeliveryAvailable(item: Item?): Boolean {
        val storeId = cartRepository.getSummaryText()
        if (storeId == null || item == null) return true
        val available = when (item) {
            is Promotion -> item.storeConditions?.isDeliveryAvailable(storeId)
            is Product -> item.storeConditions?.isDeliveryAvailable(storeId)
            is Pizza -> item.storeConditions?.isDeliveryAvailable(storeId)
            else -> true
        }
        return available ?: true
    }

    /**
     * Signed in with a valid synced cart: that cart's price minus discount plus fee (default 0),
     * not formatted, so 300, 50 and 40 show 290. In every other case the text comes from
     * repository figures passed through formatPrice.
     */
    fun getTotalPriceText(): String {
        return if (isUserSignedIn() && isCartValid()) {
            cart.value?.let {
                "\u0e3f " + (it.price - it.discount + (it.deliveryFee ?: getDefaultDeliveryFee()))
            } ?: ("\u0e3f " + (cartRepository.totalPrice - getDiscount() +
                    getDefaultDeliveryFee()).formatPrice())
        } else {
            "\u0e3f " + (cartRepository.itemCount - getDiscount() +
                    defaultDeliveryFee).formatPrice()
        }
    }

    /**
     * buildSyncCart will only be called when cartRepository.isSignedIn() is true
     */
    private fun buildSyncCart(): SyncCart? {

        // The summary text is used as the store id. Items grouped for that store are built first,
        // and a coupon-only cart is built when there are none.
        cartRepository.getSummaryText()?.let { storeId ->
            val brandItems = cartRepository.getItemsByBrand(storeId)
            // With no brand items this falls to the coupon-only cart below. When no code is set
            // either, it goes on to the whole-list path.
            if (brandItems != null) {
                var pizzas = ArrayList<SyncCartPizza>()
                var pizzaHnHs = ArrayList<SyncCartHnHPizza>()
                var products = ArrayList<SyncCartProduct>()
                var promotions = ArrayList<SyncCartPromotionSet>()
                // Each item maps to its sync format by type. A BogoPizza adds all the pizzas it
                // returns, BrandHighlightedItems count as products, and items of any other type
                // are left out of the request.
                brandItems.forEach { item ->
                    when (item) {
                        is Pizza ->
                            pizzas.add(item.getSyncCartFormat())
                        is RecentOrderPizza ->
                            pizzas.add(item.syncCartFormat)
                        is PizzaHnH ->
                            pizzaHnHs.add(item.syncCartFormat)
                        is RecentOrderPizzaHnH ->
                            pizzaHnHs.add(item.syncCartFormat)
                        is Product ->
                            products.add(item.getSyncCartFormat())
                        is Promotion ->
                            promotions.add(item.getSyncCartFormat())
                        is RecentOrderPromotion ->
                            promotions.add(item.syncCartFormat)
                        is BogoPizza ->
                            pizzas.addAll(
                                (item).getSyncCartFormat()
                            )
                        is BrandHighlightedItems ->
                            products.add(item.syncCartFormat)
                    }
                }
                val couponCode = cartRepository.code.value
                // Here quantity is the brand's quantity; the other two paths pass
                // cartRepository.totalPrice. Without a delivery location, latitude and longitude
                // become the text "null", because Kotlin's toString on null gives that.
                return SyncCart(
                    pizzas = pizzas,
                    pizzaHnHs = pizzaHnHs,
                    products = products,
                    promotions = promotions,
                    couponCode = couponCode ?: "",
                    discount = getDiscount(),
                    quantity = cartRepository.getQuantityOfBrand(storeId),
                    userAddress = deliveryAddress(),
                    shippingMethod = DeliveryMethod.DELIVERY.value(),
                    userLatitude = deliveryLocation.value?.latitude.toString(),
                    userLongitude = deliveryLocation.value?.longitude.toString(),
                    orderAsap = cartRepository.hasPendingSync(),
                    storeId = cartRepository.findLatestOpeningTime(),
                    cutleryOptions = availableCutlery()
                )
            }
            // A cart with only a coupon and no item lists, so the code can still be checked when
            // the store has no items.
            if (cartRepository.code.value != null) {
                val couponCode = cartRepository.code.value
                return SyncCart(
                    couponCode = couponCode ?: "",
                    discount = getDiscount(),
                    quantity = cartRepository.totalPrice,
                    userAddress = deliveryAddress(),
                    shippingMethod = DeliveryMethod.DELIVERY.value(),
                    userLatitude = deliveryLocation.value?.latitude.toString(),
                    userLongitude = deliveryLocation.value?.longitude.toString(),
                    orderAsap = cartRepository.hasPendingSync(),
                    storeId = cartRepository.findLatestOpeningTime(),
                    cutleryOptions = availableCutlery()
                )
            }
        }

        // Reached when there is no summary text, or when the store had no items and no code was
        // set.
        val items = getItemsLiveData().value
        // Returning null with no items and no code makes each caller skip the sync, because they
        // all use ?.also.
        if (items == null) {
            if (cartRepository.code.value == null) return null
            val couponCode = cartRepository.code.value
            return SyncCart(
                couponCode = couponCode ?: "",
                discount = getDiscount(),
                quantity = cartRepository.totalPrice,
                userAddress = deliveryAddress(),
                shippingMethod = DeliveryMethod.DELIVERY.value(),
                userLatitude = deliveryLocation.value?.latitude.toString(),
                userLongitude = deliveryLocation.value?.longitude.toString(),
                orderAsap = cartRepository.hasPendingSync(),
                storeId = cartRepository.findLatestOpeningTime(),
                cutleryOptions = availableCutlery()
            )
        }

        // Same type mapping as above, applied to the whole item list.
        var pizzas = ArrayList<SyncCartPizza>()
        var pizzaHnHs = ArrayList<SyncCartHnHPizza>()
        var products = ArrayList<SyncCartProduct>()
        var promotions = ArrayList<SyncCartPromotionSet>()
        items.forEach { item ->
            when (item) {
                is Pizza ->
                    pizzas.add(item.getSyncCartFormat())
                is RecentOrderPizza ->
                    pizzas.add(item.syncCartFormat)
                is PizzaHnH ->
                    pizzaHnHs.add(item.syncCartFormat)
                is RecentOrderPizzaHnH ->
                    pizzaHnHs.add(item.syncCartFormat)
                is Product ->
                    products.add(item.getSyncCartFormat())
                is Promotion ->
                    promotions.add(item.getSyncCartFormat())
                is RecentOrderPromotion ->
                    promotions.add(item.syncCartFormat)
                is BogoPizza ->
                    pizzas.addAll(
                        (item).getSyncCartFormat()
                    )
                is BrandHighlightedItems ->
                    products.add(item.syncCartFormat)
            }
        }
        val couponCode = cartRepository.code.value
        // For example, one Pizza and one Product give one entry in pizzas and one in products; a
        // BogoPizza of two pizzas adds both to pizzas.
        return SyncCart(
            pizzas = pizzas,
            pizzaHnHs = pizzaHnHs,
            products = products,
            promotions = promotions,
            couponCode = couponCode ?: "",
            discount = getDiscount(),
            quantity = cartRepository.totalPrice,
            userAddress = deliveryAddress(),
            shippingMethod = DeliveryMethod.DELIVERY.value(),
            userLatitude = deliveryLocation.value?.latitude.toString(),
            userLongitude = deliveryLocation.value?.longitude.toString(),
            orderAsap = cartRepository.hasPendingSync(),
            storeId = cartRepository.findLatestOpeningTime(),
            cutleryOptions = availableCutlery()
        )
    }

    fun trackCartView() {
        shoppingCartEventTracker.trackCartView()
    }

    fun isLiveChatEnabled(): Boolean = false

    fun getIngredients(): MutableLiveData<List<Ingredient>> = ingredients

    /**
     * A null success value leaves the previous ingredients in place; errors go to handleError.
     */
    fun loadIngredients() {
        cartRepository.fetchIngredients({ data ->
            data?.let { ingredients.value = it }
        }, { error ->
            handleError(error)
        })
    }

    /**
     * Syncs the cart with the server, stores the returned cart
     * and reports the checkout totals.
     */
    fun syncCartInBackground() {
        // Does nothing for a guest or an empty cart, so no request is sent with zero items.
        if (cartRepository.isSignedIn() && cartRepository.getTotalQuantity() > 0) {
            buildSyncCart()?.also { syncCart ->
                isLoading.value = true
                cartRepository.syncCart(syncCart, {
                    isLoading.value = false
                    // The reply's orderAsap is stored in the repository; when it is false, the
                    // coupon for the latest opening time is removed.
                    it?.orderAsap?.also { orderAsap ->
                        cartRepository.setSyncing(orderAsap)
                        if (!orderAsap) {
                            cartRepository.findLatestOpeningTime(false)?.also { time ->
                                cartRepository.removeCoupon(time)
                            }
                        }
                    }
                    // The cart is stored before refreshCartTotals runs because that method reads
                    // cart.value.
                    it?.isCartValid = true
                    cart.value = it
                    orderSuccess.value = true
                    refreshCartTotals()
                }, {
                    isLoading.value = false
                    handleError(it)
                    // Changing isCartValid in place does not notify LiveData observers, so
                    // cart.refresh() follows once the code is cleared and orderSuccess is false.
                    cart.value?.isCartValid = false
                    cartRepository.code.value = ""
                    orderSuccess.value = false
                    cart.refresh()
                })
            }
        }
    }

    /**
     * checkoutCart calls this from a new Thread, so the loading flag is raised with postValue,
     * which LiveData accepts from any thread. bindRecommendedProducts also calls it directly.
     */
    private fun syncCartForCheckout() {
        buildSyncCart()?.also { syncCart ->
            isLoading.postValue(true)
            cartRepository.syncCart(syncCart, {
                isLoading.value = false
                it?.isCartValid = true
                cart.value = it
            }, {
                isLoading.postValue(false)
                handleError(it)
                cart.value?.isCartValid = false
                // On failure the old cart is marked invalid and its free items are emptied before
                // it is re-emitted.
                cart.value?.freeItems = ArrayList()
                cart.refresh()
            })
        }
    }

    /**
     * False while no cart has been synced.
     */
    fun isCartValid(): Boolean = cart.value?.isCartValid ?: false

    fun getCartLiveData(): MutableLiveData<SyncCart?> = cart

    /**
     * Syncs the cart with the server and updates the invalid coupon
     * and free item states from the result.
     */
    fun checkoutCartInBackground() {
        // Guests never sync, so for them hasInvalidCoupon and hasFreeItems are not set.
        if (cartRepository.isSignedIn()) {
            buildSyncCart()?.also { syncCart ->
                isLoading.value = true
                // The idling counter is raised around the sync call, and the finally block lowers
                // it even if syncCart throws.
                EspressoIdlingResource.increment()
                try {
                    cartRepository.syncCart(syncCart, {
                        isLoading.value = false
                        it?.isCartValid = true
                        cart.value = it
                        // The reply is stored first, so getFreeItems below reads the new cart.
                        hasInvalidCoupon.value = it?.coupons?.any { coupon -> !coupon.isValid() }
                        hasFreeItems.value = getFreeItems().isNotEmpty()
                    }, {
                        isLoading.value = false
                        handleError(it)
                        // The failed code is cleared so the next buildSyncCart sends an empty
                        // coupon code.
                        cartRepository.code.value = ""
                        cart.refresh()
                        hasFreeItems.value = false
                    })
                } finally {
                    EspressoIdlingResource.decrement()
                }
            }
        }
    }

    fun getInvalidCouponLiveData(): SingleLiveEvent<Boolean> = hasInvalidCoupon

    /**
     * The default coupon code is skipped, so only a user-entered or automatic coupon that fails
     * isValid is returned.
     */
    fun findInvalidCoupon(): SyncCartCoupon? {
        return cart.value?.coupons?.firstOrNull {
            it.couponCode != DefaultCouponCode.value() && !it.isValid()
        }
    }

    /**
     * False when the synced cart has no coupon with the current code, which includes the case
     * where no cart has been synced.
     */
    fun isPromoCodeValid(): Boolean {
        return cart.value?.coupons?.firstOrNull {
            it.couponCode == cartRepository.code.value
        }?.isValid() ?: false
    }

    /**
     * The return inside also exits the whole function; without a summary text the answer is false.
     */
    fun hasUnavailableProducts(): Boolean {
        cartRepository.getSummaryText()?.also {
            return cartRepository.isHaveUnavailableProductInCart(it)
        }
        return false
    }

    fun isAllItemsUnavailable(): Boolean {
        cartRepository.getSummaryText()?.also {
            return cartRepository.isAllItemUnavailable(it)
        }
        return false
    }

    /**
     * Returns null and removes nothing when there is no summary text.
     */
    fun removeUnavailableProducts() = cartRepository.getSummaryText()?.let {
        cartRepository.removeAllUnavailableProduct(it)
    }

    fun navigateToCart(activity: Activity) {
        shoppingCartEventTracker.trackScreen(
            activity,
            ScreenViewEvent("CartFragment")
        )
    }

    fun getItemsLiveData(): MutableLiveData<ArrayList<Item>> {
        return cartRepository.getItemsLiveData()
    }

    /**
     * The change is reported before the repository adds the promotion. The items LiveData is then
     * refreshed so observers see the new item.
     */
    fun addPromotionToCart(promotion: Promotion, position: Int) {
        shoppingCartEventTracker.trackItemQuantityChanged(
            promotion,
            0,
            position, brandName() ?: ""
        )
        cartRepository.addPromotion(promotion)
        getItemsLiveData().refresh()
    }

    fun addRecentPromotionToCart(promotion: RecentOrderPromotion, position: Int) {
        shoppingCartEventTracker.trackItemQuantityChanged(
            promotion,
            0,
            position,
            brandName() ?: ""
        )
        cartRepository.addRecentOrderPromotion(promotion)
        getItemsLiveData().refresh()
    }

    /**
     * A null, empty or whitespace-only code counts as no promo code.
     */
    fun hasPromoCode(): Boolean = !cartRepository.code.value.isNullOrBlank()

    fun getCartSize(): Int {
        return cartRepository.brandCount
    }

    fun getCoupons(): List<SyncCartCoupon>? {
        return cart.value?.coupons
    }

    fun getRecommendedProducts(): MutableLiveData<MutableList<Product>> = recommendedProducts

    fun getLoadingLiveData(): MutableLiveData<Boolean> = loading

    /**
     * Fetches products for the synced cart's id, or "" before any sync. validateCart calls this
     * only once that id is present. A failed fetch leaves an empty list.
     */
    fun loadRecommendedProducts() {
        loading.value = true
        cartRepository.fetchProductsByBrand(cart.value?.id ?: "", {
            recommendedProducts.value = (it ?: listOf()).toMutableList()
            loading.value = false
        }, { error ->
            recommendedProducts.value = ArrayList()
            loading.value = false
            handleError(error)
        })
    }

    /**
     * Reported first, then the repository updates the quantity or removes the item, using the
     * first brand's name as the label.
     */
    fun updateItemQuantity(item: Item, newQuantity: Int, position: Int) {
        shoppingCartEventTracker.trackItemQuantityChanged(
            item,
            position,
            newQuantity, brandName() ?: ""
        )
        cartRepository.updateOrRemoveCartItemQuantity(
            item,
            position,
            brandName() ?: "",
            newQuantity
        )
    }

    /**
     * The reported price is the synced cart's price, or 0 before any sync.
     */
    fun removeCartItems(items: List<Item>) {
        shoppingCartEventTracker.trackItemsRemoved(
            items,
            cart.value?.price ?: 0, brandName() ?: ""
        )
        cartRepository.removeCartItems(items)
    }

    /**
     * The product must be in the recommended list: with index -1, removeAt throws. The product is
     * added with its own quantity (1 when null), then removed from the recommended list, and both
     * LiveData lists are refreshed.
     */
    fun addRecommendedProduct(product: Product, position: Int) {
        val index = recommendedProducts.value?.indexOf(product) ?: -1
        cartRepository.addProductToCart(
            product,
            product.quantity ?: 1, brandName(), position, "Recommended Products"
        )
        removedProductIndex.value = index
        recommendedProducts.value?.removeAt(index)
        // Position of the added product in the cart list, for the screen's insert animation.
        cartRepository.getItemsLiveData().value?.indexOf(product)?.takeIf { it >= 0 }?.let {
            itemInserted.value = it
        }
        cartRepository.getItemsLiveData().refresh()
        recommendedProducts.refresh()
    }

    fun getRemovedProductIndexLiveData(): MutableLiveData<Int> = removedProductIndex

    /**
     * The item is found by the hash code captured when the change started; a null pizza changes
     * nothing. After the first pizza is replaced, the repository merges the item so duplicates
     * collapse.
     */
    fun updateBogoFirstPizza(pizza: Pizza?, itemHashCode: Int) {
        if (pizza != null) {
            val item = getItemsLiveData().value?.firstOrNull {
                it is BogoPizza && it.hashCode() == itemHashCode
            }
            if (item is BogoPizza) {
                item.firstPizza = pizza
                cartRepository.mergeAndRemoveItemInCart(item)
                getItemsLiveData().refresh()
            }
        }
    }

    /**
     * Same as updateBogoFirstPizza, but for the second pizza.
     */
    fun updateBogoSecondPizza(pizza: Pizza?, itemHashCode: Int) {
        if (pizza != null) {
            val item = getItemsLiveData().value?.firstOrNull {
                it is BogoPizza && it.hashCode() == itemHashCode
            }
            if (item is BogoPizza) {
                item.secondPizza = pizza
                cartRepository.mergeAndRemoveItemInCart(item)
                getItemsLiveData().refresh()
            }
        }
    }

    /**
     * A selectionIndex of 0 or more is used as given. A negative one is found by pizza id:
     * selections holding pizzas 4 and 9 with pizzaId 9 give index 1. When no selection matches,
     * the index is -1 and getOrNull leaves every selection unchanged.
     */
    fun updatePizzaInPromotion(pizzaId: Int, pizza: Pizza?, selectionIndex: Int, itemHashCode: Int) {
        if (pizza != null) {
            getItemsLiveData().value?.forEach { item ->
                if (item is Promotion && item.hashCode() == itemHashCode) {
                    val index = if (selectionIndex > -1) {
                        selectionIndex
                    } else {
                        item.selections?.indexOfFirst { it.pizza?.itemId == pizzaId } ?: -1
                    }
                    item.selections?.getOrNull(index)?.pizza = pizza
                    getItemsLiveData().refresh()
                }
            }
        }
    }

    /**
     * Applies only while a change is open (selectedItemIndex not -1, see clearChanges). A
     * selectionIndex out of range changes nothing.
     */
    fun updateProductInPromotion(product: Product?, itemHashCode: Int, selectionIndex: Int) {
        if (product != null) {
            getItemsLiveData().value?.forEach { item ->
                if (item is Promotion && item.hashCode() == itemHashCode && getSelectedItemIndex() != -1) {
                    item.selections?.getOrNull(selectionIndex)?.product = product
                    getItemsLiveData().refresh()
                }
            }
        }
    }

    fun getSelectedItemIndex(): Int = selectedItemIndex

    fun setSelectedItemIndex(index: Int) {
        selectedItemIndex = index
    }

    /**
     * After a successful sign-in, the location is loaded before the checkout sync and the optional
     * slide name is reported. Any other result code is reported as a cancel.
     */
    fun onLoginResult(resultCode: Int, slide: String?) {
        if (resultCode == Activity.RESULT_OK) {
            loadDeliveryLocation()
            checkoutCart()
            slide?.apply { trackAuthentication(this) }
        } else {
            trackCancel()
        }
    }

    /**
     * The code is stored before the sync so buildSyncCart sends it as the coupon code.
     */
    fun onPromoCodeResult(promoCode: String) {
        shoppingCartEventTracker.trackCoupon(promoCode)
        cartRepository.code.value = promoCode
        checkoutCartInBackground()
    }

    /**
     * When the user is signed in, refreshes the cart if it has a coupon
     * and syncs it on a background thread.
     */
    fun checkoutCart() {
        // The next synced cart goes through validateCart towards checkout (refreshCart undoes this
        // for a plain refresh).
        checkoutRequested = true
        // checkoutRequested is raised above even for a guest; only a signed-in user syncs.
        if (cartRepository.isSignedIn()) {
            if (canSyncCart()) {
                // With updateCart true, refreshCart only clears the coupon code; it does not call
                // back into checkoutCart, so there is no loop.
                refreshCart(updateCart = true)
            }
            // The checkout sync runs on a new thread; syncCartForCheckout raises its loading flag
            // with postValue for that reason.
            Thread { syncCartForCheckout() }.start()
        }
    }

    /**
     * Always clears the coupon code first. checkout true syncs in the background. checkout false
     * with updateCart false runs checkoutCart and then drops its checkout request. updateCart true
     * does nothing more.
     */
    fun refreshCart(checkout: Boolean = false, updateCart: Boolean = false) {
        cartRepository.code.value = ""
        if (checkout) {
            syncCartInBackground()
        } else {
            if (!updateCart) {
                checkoutCart()
                checkoutRequested = false
            }
        }
    }

    fun getItemCountLiveData() = itemCount

    fun getOrderSuccessLiveData(): SingleLiveEvent<Boolean> = orderSuccess

    fun getProcessingLiveData(): MutableLiveData<Boolean> = processing

    fun getCartRepository() = cartRepository

    fun getChatUI(context: Context) = liveChatHelper.getChatUI(context)

    fun isUserSignedIn(): Boolean {
        return cartRepository.isSignedIn()
    }

    fun getDeliveryLocationLiveData(): MutableLiveData<Location> = deliveryLocation

    /**
     * Failures are ignored, and a null value leaves the previous location.
     */
    fun loadDeliveryLocation() {
        cartRepository.fetchDeliveryLocation({ data ->
            data?.let { deliveryLocation.value = it }
        }, { })
    }

    /**
     * The selected options are the first brand's cutlery with quantity 1; with no brand, brand id
     * 0 is used.
     */
    fun trackCheckoutCutlery(optionCutleryKeys: Array<String>) {
        val selectedOptions = getCutleryForBrand(getBrands()?.firstOrNull()?.id ?: 0)
            .filter { it.quantity == 1 }
        val hasFirstOption = selectedOptions.map {
            Pair(it.name, optionCutleryKeys.first())
        }.isNotEmpty()
        val hasSecondOption = selectedOptions.map {
            Pair(it.name, optionCutleryKeys.last())
        }.isNotEmpty()
        shoppingCartEventTracker.trackProceedToCheckout(
            cartRepository.totalPrice,
            cart.value?.validPromoCodeCoupon ?: "",
            cart.value?.validAutoCouponTitleList ?: listOf(),
            cart.value?.shippingMethod ?: DeliveryMethod.DELIVERY.value(),
            deliveryAddress() ?: "",
            hasFirstOption,
            hasSecondOption,
            buildCartSummary()
        )
    }

    fun trackAuthentication(authenticationType: String) {
        shoppingCartEventTracker.trackAuthentication(authenticationType)
    }

    fun trackPromoCode() {
        shoppingCartEventTracker.trackPromoCode()
    }

    fun trackOrderStart() {
        shoppingCartEventTracker.trackOrderStart()
    }

    fun trackRemoveItem() {
        shoppingCartEventTracker.trackRemoveItem()
    }

    fun trackCheckout() {
        shoppingCartEventTracker.trackCheckout()
    }

    fun trackPayment() {
        shoppingCartEventTracker.trackPayment()
    }

    fun trackCancel() {
        shoppingCartEventTracker.trackCancel()
    }

    /**
     * The live chat event is reported only when hasFreeItemsOrNone holds.
     */
    fun trackLiveChat() {
        if (hasFreeItemsOrNone()) {
            shoppingCartEventTracker.trackLiveChat()
        }
    }

    /**
     * True only with zero items, no promo code value, and no coupons in the synced cart; a cart
     * never synced counts as having no coupons.
     */
    fun hasFreeItemsOrNone(): Boolean {
        return cartRepository.getTotalQuantity() == 0 && cartRepository.promoCode.value == null &&
                (cart.value?.coupons?.isEmpty() ?: true)
    }

    fun getHasFreeItemsLiveData() = hasFreeItems

    /**
     * Free items of type PROMO_CODE are dropped; returns an empty list with no synced cart.
     */
    fun getFreeItems(): List<SyncCartFreeItem> {
        return cart.value
            ?.freeItems
            ?.filter { it.type != DiscountType.PROMO_CODE }
            ?: arrayListOf()
    }

    /**
     * Throws when no cutlery options are known, because of the !!. Only options already present,
     * matched on id and brandId, are replaced, and each replacement moves to the end: options A, B
     * with a new B give A, new B. New options with no match are dropped.
     */
    fun setCutleryOptions(list: List<CutleryOption>?) {
        val currentOptions = availableCutlery()!!.toMutableList()
        list?.forEach { newOption ->
            val existingIndex = currentOptions.indexOfFirst {
                (it.id == newOption.id) && (it.brandId == newOption.brandId)
            }
            if (existingIndex != -1) {
                currentOptions.removeAt(existingIndex)
                currentOptions.add(newOption)
            }
        }
        cutleryOptions.value = currentOptions
    }

    // Members the cart screen (CartFragment) uses; most point at the view model's own ones above.

    /** True while a checkout asked for (checkoutCart, refreshCart(shouldValidate = true)) waits for its synced cart. */
    private var checkoutRequested = false

    /** The synced cart is valid and a checkout was asked for: the screen opens checkout on true. */
    val isCheckoutReady = SingleLiveEvent<Boolean>()

    /** Set by the screen while it waits on a validating refresh; validateCart clears it. */
    val showProgressWarning = MutableLiveData<Boolean>()

    /** True once clearCartSession ran: the screen is closing and ignores further back presses. */
    val finishing = MutableLiveData<Boolean>()

    /** Cart position of the last item added from the recommended list. */
    val itemInserted = SingleLiveEvent<Int>()

    val syncCart: MutableLiveData<SyncCart?> get() = cart

    val itemList: MutableLiveData<ArrayList<Item>> get() = getItemsLiveData()

    val haveFreeItems: SingleLiveEvent<Boolean> get() = hasFreeItems

    val recommendedItemList: MutableLiveData<MutableList<Product>> get() = recommendedProducts

    val recommendedItemLoading: MutableLiveData<Boolean> get() = loading

    val cartItemChanged: MutableLiveData<Int> get() = removedProductIndex

    /** The repository holds the promo code state (its promoCode LiveData). */
    val promoCodeState: CartRepository get() = cartRepository

    val isUserLoggedIn: Boolean get() = isUserSignedIn()

    /**
     * True when the items LiveData holds no list or an empty one.
     */
    fun isEmptyCart(): Boolean = getItemsLiveData().value.isNullOrEmpty()

    fun isUnavailableAllItems(): Boolean = isAllItemsUnavailable()

    fun checkIsMember(): Boolean = cartRepository.isMember()

    fun canShowCutlery(): Boolean = !availableCutlery().isNullOrEmpty()

    fun getBrandAt(brandId: Int) = getBrand(brandId)

    fun getBogoPizzaAt(index: Int) = getPizzaAt(index)

    fun getDeliveryFee(): Int = getDeliveryFeeValue()

    fun getPromotionId(index: Int): Int = getPromotionItemId(index)

    /** The promotion's hash code: the cart screen sends it out as the item's position and gets it back with the result. */
    fun getMenuId(index: Int): Int = getPromotionHashCode(index)

    fun getPromotionPizza(index: Int, selection: Int): Pizza? = getPizzaInPromotion(index, selection)

    fun getPromotionProductId(index: Int, selection: Int): Int = getProductIdInPromotion(index, selection)

    /**
     * Hard cast as in getPromotionSelectionCount: the index must point at a Promotion. Returns 0
     * when the selection is missing.
     */
    fun getSelectionId(index: Int, selection: Int): Int {
        return (getItemsLiveData().value?.get(index) as Promotion)
            .selections?.getOrNull(selection)?.selectionId ?: 0
    }

    /**
     * Converts the ItemType2 of the selection through its value into an ItemType.
     */
    fun getPromotionItemType(index: Int, selection: Int): ItemType =
        ItemType.from(getSelectionOption(index, selection).value)

    /** Starts a change of the promotion product productId: updateProductInPromotion applies only while one is set. */
    fun clearChanges(productId: Int) {
        // Passing -1 leaves updateProductInPromotion disabled, because it treats -1 as no open
        // change.
        setSelectedItemIndex(productId)
    }

    fun setPromotionProduct(product: Product?, itemHashCode: Int, selectionIndex: Int) =
        updateProductInPromotion(product, itemHashCode, selectionIndex)

    fun setPromotionPizza(pizzaId: Int, pizza: Pizza?, selectionIndex: Int, itemHashCode: Int) =
        updatePizzaInPromotion(pizzaId, pizza, selectionIndex, itemHashCode)

    fun setBogoFirstPizza(pizza: Pizza?, itemHashCode: Int) = updateBogoFirstPizza(pizza, itemHashCode)

    fun setBogoSecondPizza(pizza: Pizza?, itemHashCode: Int) = updateBogoSecondPizza(pizza, itemHashCode)

    fun applyPromoCode(promoCode: String) = onPromoCodeResult(promoCode)

    /** Set by bindRecommendedProducts: the up-sell items are loaded once the synced cart (and its id) is back. */
    private var loadUpSellAfterSync = false

    /**
     * The signed-in cart's refresh: the cart is synced first (the screen shows its price summary
     * from syncCart), then validateCart loads the up-sell items of the synced cart's id.
     */
    fun bindRecommendedProducts() {
        // The flag is set before the sync, so the screen's validateCart call after it can load the
        // up-sell items. If the sync gives no cart id, the flag stays set for a later call.
        loadUpSellAfterSync = true
        syncCartForCheckout()
    }

    fun createLiveChat(context: Context) = getChatUI(context)

    /** A promo code is set, so an invalid coupon can go away by refreshing the cart without it. */
    fun shouldRefreshCart(): Boolean = hasPromoCode()

    /**
     * Refresh asked by the cart screen. With shouldValidate the cart is synced again and, once
     * valid, checkout is offered again through isCheckoutReady.
     */
    fun refreshCart(shouldValidate: Boolean) {
        // With shouldValidate false, refreshCart(false, false) runs checkoutCart, which raises
        // checkoutRequested, and then clears it again. With true, the flag stays raised until
        // validateCart reads it.
        checkoutRequested = shouldValidate
        refreshCart(checkout = shouldValidate, updateCart = false)
    }

    /** Called by the screen for every synced cart (also a failed one). */
    fun validateCart() {
        showProgressWarning.value = false
        // The up-sell items load once per bindRecommendedProducts call, and only after a synced
        // cart with an id exists.
        if (loadUpSellAfterSync && cart.value?.id != null) {
            loadUpSellAfterSync = false
            loadRecommendedProducts()
        }
        // Each checkout request produces exactly one isCheckoutReady event. A failed sync leaves
        // the cart invalid, so that event is false.
        if (checkoutRequested) {
            checkoutRequested = false
            isCheckoutReady.value = isCartValid()
        }
    }

    /** Reports which cutlery and sauce options go with the cart; the labels name the two options. */
    fun applyCutleryOptions(cutleryLabel: String, sauceLabel: String) {
        // The cutlery label becomes the first key and the sauce label the last.
        trackCheckoutCutlery(arrayOf(cutleryLabel, sauceLabel))
    }

    fun clearCartSession() {
        // Resetting the selection also closes any open promotion change before the screen closes.
        setSelectedItemIndex(-1)
        finishing.value = true
    }

    fun trackUpSellClicked() = trackPromoCode()

    fun trackChangePromotion() = trackRemoveItem()

    fun backToMenu() = trackCartView()

    /**
     * Unlike trackLiveChat, this reports the live chat event without checking hasFreeItemsOrNone.
     */
    fun addMoreItemSelected() {
        shoppingCartEventTracker.trackLiveChat()
    }
}
