/*
 * Runs the checkout screen. It turns the cart into a SyncCart for the server and turns the chosen
 * address, pick-up store, time, payment method and tax invoice into a Checkout. It then places or
 * confirms the order through CheckoutRepository. Results go back through MutableLiveData and
 * SingleLiveEvent fields that the UI observes; repository callbacks and flows started with execute
 * or viewModelScope write into them. syncCartLiveData is the shared centre: discountAmount,
 * payableAmount, cutleryOptions, free items and the coupon check all read it, so
 * syncCartWithServer has to succeed before buildCheckout can price an order. The first
 * onLocationUpdated call starts loading stores, delivery slots and nearby brands. The nested
 * classes wrap view-model calls as function and FlowCollector objects.
 */
package com.lanlenia.android.checkout

import android.app.Activity
import app.util.refresh
import android.app.Application
import android.app.job.JobScheduler
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cartbrand.CartBrandIds
import app.cartbrand.CurrentCartBrand
import com.google.android.gms.maps.model.LatLng
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.DeliveryMethod
import com.lanlenia.android.common.DiscountType
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.LinePaymentRequest
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.CutleryOption
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.cart.SyncCartFreeItem
import com.lanlenia.android.common.entity.cart.SyncCartHnHPizza
import com.lanlenia.android.common.entity.cart.SyncCartPizza
import com.lanlenia.android.common.entity.cart.SyncCartProduct
import com.lanlenia.android.common.entity.cart.SyncCartPromotionSet
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.util.DateUtils
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.map.ifBothNonNull
import com.lanlenia.android.pickup.selectstore.parcelable.PickUpSelectStoreParcelable
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import config.GetConfigUseCase
import deliverytime.SelectDeliveryTimeRepository
import app.resource.SingleLiveEvent
import app.util.orZero
import helper.CouponConstants
import helper.EspressoIdlingResource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import ordering.ClearScheduleDeliveryUseCase
import ordering.GetBrandPaymentMethodUnavailableUseCase
import app.checkout.store.GetFutureOrderTimesUseCase
import app.checkout.store.GetStoresUseCase
import app.rabbit.RabbitRewardChecker
import pickup.PickUpStoreUiModel
import analytics.ScreenViewEvent
import app.state.provider.AccessTokenProvider
import session.GetAppLanguageUseCase
import app.analytics4.FirebaseAnalyticsTracker.ItemTrackingMapper.freeItemsParams
import app.analytics4.FirebaseAnalyticsTracker.ItemTrackingMapper.itemsWithDiscountParams
import viewmodel.BaseViewModel
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import pickup.toUiModelList
import com.lanlenia.retrofit.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * application and dispatchersProvider are only passed on to BaseViewModel; every other constructor
 * value is kept as a collaborator.
 */
class CheckoutViewModel(
    val repository: CheckoutRepository,
    private val liveChatHelper: LiveChatHelper,
    val checkoutEventTracker: CheckoutAnalyticsTracker,
    val jobScheduler: JobScheduler,
    private val getAccessTokenUseCase: AccessTokenProvider,
    private val getFutureOrderTimesUseCase: GetFutureOrderTimesUseCase,
    private val getBrandsIdInCartUseCase: CartBrandIds,
    private val getStoresUseCase: GetStoresUseCase,
    private val getAppLanguageUseCase: GetAppLanguageUseCase,
    private val selectDeliveryTimeRepository: SelectDeliveryTimeRepository,
    private val clearScheduleDeliveryUseCase: ClearScheduleDeliveryUseCase,
    private val isRabbitRewardEnabledUseCase: RabbitRewardChecker,
    private val getCurrentBrandInCartUseCase: CurrentCartBrand,
    private val getBrandPaymentMethodUnavailableUseCase: GetBrandPaymentMethodUnavailableUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val userManager: UserManager,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Set by setTaxId or by loadUserTaxId, which uses the signed-in user's email. buildCheckout
     * sends it as taxInvoiceEmail and requests E_TAX_INVOICE when it is non-null, TAX_INVOICE
     * otherwise.
     */
    private var taxId: String? = null

    /**
     * Set to true by the first onLocationUpdated call and never reset in this class.
     */
    private var locationInitialized = false
    var isOrderPlaced: Boolean = false
    /**
     * Pick-up schedule. It is filled from the first slot that loadFutureOrderTimes receives or by
     * the setters, and formatDateTime joins it with futureDate for a scheduled pick-up.
     */
    private var futureTime: String? = null
    private var futureDate: String? = null
    val taxInvoiceLiveData = MutableLiveData<TaxInvoice?>()
    val locationLiveData = MutableLiveData<Location?>()
    val creditCardLiveData = MutableLiveData<CreditCard?>()
    val storeLiveData = MutableLiveData<Store?>()
    val orderLiveData = MutableLiveData<Order?>()
    /**
     * Holds a string resource id, not text; buildCheckout writes one whenever its input checks
     * fail.
     */
    val errorMessageLiveData = MutableLiveData<Int>()
    val linePaymentRequestLiveData = MutableLiveData<LinePaymentRequest?>()
    /**
     * Loading flag used only by completePayment, kept apart from the shared isLoading.
     */
    val orderLoading = MutableLiveData<Boolean>()
    val rabbitPointLiveData = MutableLiveData<Int?>()
    val taxInvoiceListLiveData = MutableLiveData<List<TaxInvoice>?>()
    val showETaxInvoiceEvent = SingleLiveEvent<Boolean>()
    val checkoutCompleteEvent = SingleLiveEvent<Any>()
    /**
     * true after onCheckoutError has reset the checkout; false when a pending order reported
     * status 96.
     */
    val retryEvent = SingleLiveEvent<Boolean>()
    /**
     * The latest cart as the server returned it. Price, discount, delivery fee, coupons, free
     * items, cutlery options and the validity flag are all read from here.
     */
    val syncCartLiveData = MutableLiveData<SyncCart?>()

    /**
     * Starts as delivery. setDeliveryMethod changes it and resyncs the cart; buildSyncCart,
     * buildCheckout, payableAmount and the address getters all branch on it.
     */
    private var deliveryMethod = DeliveryMethod.DELIVERY
    /**
     * Keys handed in through setOptionCutleryKeys; submitCheckout reads only the first and the
     * last.
     */
    private var optionCutleryKeys: Array<String> = emptyArray()

    /**
     * Delivery slots for the cart's store, filled by loadFutureOrderTimesFor, kept apart from the
     * pick-up slots of the selected store.
     */
    private val futureOrderTimesLiveData = MutableLiveData<List<FutureOrderTimeResponse>>()
    private val pickUpFutureOrderTimesLiveData = MutableLiveData<List<FutureOrderTimeResponse>>()
    /**
     * false when the store search fails; otherwise true if the search returned any store.
     */
    private val pickUpStoreFound = MutableLiveData<Boolean>()

    private val selectedPickUpStoreLiveData = MutableLiveData<PickUpStoreUiModel>()
    /**
     * true means an as-soon-as-possible pick-up. buildCheckout copies it to isOrderAsap and
     * formats futureDate and futureTime only when it is false.
     */
    private var selfPickUp = true

    private val rabbitRewardSelected = MutableLiveData<Boolean>()
    private val deliveryNowValid = MutableLiveData<Boolean>()

    /**
     * Delivery schedule, set from the first slot loadFutureOrderTimesFor receives or by
     * setDeliveryDate and setDeliveryTime. Each change reaches selectDeliveryTimeRepository as a
     * label once both parts are known.
     */
    private var deliveryDate: String? = null
    private var deliveryTime: String? = null

    private val pickUpStoreSelectedEvent = SingleLiveEvent<PickUpStoreUiModel?>()
    private val checkoutSuccessEvent = SingleLiveEvent<Void>()

    /**
     * Holds the methods that getBrandPaymentMethodUnavailableUseCase reports as unavailable for
     * the cart's brand; the paymentMethod getter and isPaymentMethodAvailable treat any listed
     * method as unusable.
     */
    private val paymentMethodsEvent = SingleLiveEvent<List<PaymentMethod>>()
    /**
     * The same object as paymentMethodsEvent, exposed read-only.
     */
    private val paymentMethodsLiveData: LiveData<List<PaymentMethod>> = paymentMethodsEvent

    /**
     * Every pick-up store found for the cart's brands; onPickUpStoreSelected accepts only a store
     * from this list.
     */
    private val storesLiveData = MutableLiveData<List<PickUpStoreUiModel>>()

    /**
     * Copied from the isLocal flag of the latest location; false when the location is null.
     */
    var isLocationLocal: Boolean = false
        private set

    /**
     * Used when the repository still holds an unfinished checkout: it asks the server for that
     * order's status instead of placing a new order. With no pending process stored, it goes
     * straight to onCheckoutError, and a failed status request ends there as well.
     */
    private fun resumePendingCheckout() {
        val pendingProcess = repository.getPendingProcess() ?: return onCheckoutError()

        isLoading.value = true
        repository.checkPendingStatus(pendingProcess.order.id, ::onPendingStatus) {
            onCheckoutError()
            isLoading.value = false
        }
    }

    /**
     * Only status 96 keeps the pending order, and it sets retryEvent to false. A null status or
     * any other code resets the checkout through onCheckoutError.
     */
    private fun onPendingStatus(pendingStatus: CheckoutPendingStatus?) {
        isLoading.value = false

        if (pendingStatus?.status != 96) {
            onCheckoutError()
        } else {
            retryEvent.value = false
        }
    }

    /**
     * Asks the repository for a Line Pay payment request for the built checkout; nothing is sent
     * when buildCheckout rejects the input. On success it records the purchase for analytics (only
     * if a synced cart is held), tracks each source, publishes the request for the UI and cancels
     * the scheduled jobs. On failure only the loading flag is cleared.
     */
    private fun placeLinePayOrder() {
        val checkout = buildCheckout()

        checkout?.let {
            isLoading.value = true

            repository.requestLinePayment(checkout,
                { linePaymentRequest ->
                    syncCartLiveData.value?.let { syncCart ->
                        submitCheckout(
                            linePaymentRequest?.transactionId.orEmpty(),
                            checkout.price,
                            null,
                            syncCart,
                            PaymentMethod.getTrackingName(PaymentMethod.LINE_PAY.value)
                        )
                    }
                    getSources()?.let { sources ->
                        for (source in sources) {
                            checkoutEventTracker.trackSource(source)
                        }
                    }

                    isLoading.value = false
                    linePaymentRequestLiveData.value = linePaymentRequest
                    cancelScheduledJobs()
                },
                {
                    isLoading.value = false
                }
            )
        }
    }

    /**
     * Shared failure path of resumePendingCheckout and onPendingStatus.
     */
    private fun onCheckoutError() {
        repository.resetCheckout()

        retryEvent.value = true
    }

    /**
     * getCode() exposes the promo code as writable LiveData. An empty string is still non-null, so
     * buildSyncCart still takes the code-only branches afterwards.
     */
    fun clearCode() {
        repository.getCode().value = ""
    }

    fun clearScheduleDeliveryIfNeeded() {
        if (isScheduledOrder()) {
            clearScheduleDeliveryUseCase()
        }
    }

    /**
     * Searches pick-up stores for every brand in the cart around the current location. The list is
     * emptied first. latLng is null unless locationLiveData has both coordinates. Each emitted set
     * of brand ids starts one store query, flatMapConcat runs those queries one after another, and
     * each result replaces the list.
     */
    private fun loadStores() {
        storesLiveData.value = emptyList()

        execute {
            val latLng = ifBothNonNull(
                locationLiveData.value?.latitude,
                locationLiveData.value?.longitude
            ) { lat, lng ->
                LatLng(lat, lng)
            }
            // Brand ids arrive as a flow, so a later change in the cart's brands starts a new
            // store query.
            getBrandsIdInCartUseCase.brandIds()
                .flatMapConcat { brandIds ->
                    getStoresUseCase(brandIds, latLng, getAppLanguageUseCase())
                }
                .catch {
                    // A failure leaves the emptied list in place and reports that no store was
                    // found.
                    pickUpStoreFound.value = false
                }
                .collect { stores ->
                    storesLiveData.value = stores
                    pickUpStoreFound.value = stores.isNotEmpty()
                    // As StoresCollector: while no store is chosen, the nearest one is selected.
                    if (selectedPickUpStoreLiveData.value == null) stores.firstOrNull()?.let { selectedPickUpStoreLiveData.value = it; loadFutureOrderTimes(it.storeUid) }
                }
        }
    }

    /**
     * Both fixed job ids are cancelled after an order is placed or paid.
     */
    private fun cancelScheduledJobs() {
        cancelJob(1001)
        cancelJob(1002)
    }

    /**
     * From API level N, getPendingJob makes the call return early when no job with this id is
     * scheduled; older versions call cancel without checking.
     */
    private fun cancelJob(jobId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            jobScheduler.getPendingJob(jobId) ?: return

            jobScheduler.cancel(jobId)
        } else {
            jobScheduler.cancel(jobId)
        }
    }

    /**
     * Builds the request body for syncCartWithServer, taking items from one of three sources in
     * order. If the repository has a store id and items for that store, those items and the
     * store's total price are used. If it has a store id but no items, a cart carrying only the
     * promo code is sent when a code exists. Otherwise the live cart items decide; with no items
     * and no code the result is null and no sync happens.
     */
    private fun buildSyncCart(): SyncCart? {
        val storeId = repository.getStoreId()
        if (storeId != null) {
            val storeItems = repository.getCartItems(storeId)
            if (storeItems != null) {
                val pizza = ArrayList<SyncCartPizza>()
                val hnh = ArrayList<SyncCartHnHPizza>()
                val product = ArrayList<SyncCartProduct>()
                val options = ArrayList<SyncCartPromotionSet>()
                // Each item goes into one of four lists by its runtime type; an item matching no
                // branch is left out of the request.
                for (item in storeItems) {
                    when (item) {
                        is Pizza -> {
                            pizza.add(item.getSyncCartFormat())
                        }

                        is RecentOrderPizza -> {
                            pizza.add(item.getSyncCartFormat())
                        }

                        is PizzaHnH -> {
                            hnh.add(item.getSyncCartFormat())
                        }

                        is RecentOrderPizzaHnH -> {
                            hnh.add(item.getSyncCartFormat())
                        }

                        is Product -> {
                            product.add(item.getSyncCartFormat())
                        }

                        is Promotion -> {
                            options.add(item.getSyncCartFormat())
                        }

                        is RecentOrderPromotion -> {
                            options.add(item.getSyncCartFormat())
                        }

                        is BogoPizza -> {
                            // BogoPizza's sync format is a collection of pizza entries, so all of
                            // them are added.
                            pizza.addAll(item.getSyncCartFormat())
                        }

                        is BrandHighlightedItems -> {
                            product.add(item.getSyncCartFormat())
                        }
                    }
                }

                // lat and lng use Kotlin's nullable toString, so with no location both fields hold
                // the text null. orderTime is empty for an ASAP order; otherwise it is the
                // repository's delivery date-time reformatted by DateUtils.
                return SyncCart(
                        pizza = pizza,
                        hnh = hnh,
                        product = product,
                        promocode = repository.getCode().value.orEmpty(),
                        options = options,
                        discount = discountAmount,
                        price = repository.getTotalPrice(storeId),
                        address = deliveryAddress,
                        pickUpStore = pickUpStoreId,
                        shippingMethod = deliveryMethod.value,
                        lat = locationLiveData.value?.latitude.toString(),
                        lng = locationLiveData.value?.longitude.toString(),
                        orderTimeNow = isOrderAsap(),
                        orderTime = if (!isOrderAsap()) DateUtils.getTimeWithAmPmFormat(getDeliveryDateTime()) else "",
                        cutleryOptions = cutleryOptions
                )
            }
            // A non-null code alone still gives a cart with no item lists. It is priced with the
            // repository's overall total, not the store total.
            if (repository.getCode().value != null) {
                return SyncCart(
                        promocode = repository.getCode().value.orEmpty(),
                        discount = discountAmount,
                        price = repository.getTotalPrice(),
                        address = deliveryAddress,
                        pickUpStore = pickUpStoreId,
                        shippingMethod = deliveryMethod.value,
                        lat = locationLiveData.value?.latitude.toString(),
                        lng = locationLiveData.value?.longitude.toString(),
                        orderTimeNow = isOrderAsap(),
                        orderTime = if (!isOrderAsap()) DateUtils.getTimeWithAmPmFormat(getDeliveryDateTime()) else "",
                        cutleryOptions = cutleryOptions
                )
            }
        }
        // Fallback when no store id is known, or when that store had neither items nor a code.
        val cartItems = cartItemsLiveData.value
        if (cartItems == null) {
            if (repository.getCode().value == null) {
                return null
            }
            return SyncCart(
                    promocode = repository.getCode().value.orEmpty(),
                    discount = discountAmount,
                    price = repository.getTotalPrice(),
                    address = deliveryAddress,
                    pickUpStore = pickUpStoreId,
                    shippingMethod = deliveryMethod.value,
                    lat = locationLiveData.value?.latitude.toString(),
                    lng = locationLiveData.value?.longitude.toString(),
                    orderTimeNow = isOrderAsap(),
                    orderTime = if (!isOrderAsap()) DateUtils.getTimeWithAmPmFormat(getDeliveryDateTime()) else "",
                    cutleryOptions = cutleryOptions
            )
        }
        val pizza = ArrayList<SyncCartPizza>()
        val hnh = ArrayList<SyncCartHnHPizza>()
        val product = ArrayList<SyncCartProduct>()
        val options = ArrayList<SyncCartPromotionSet>()
        // Same type-to-list mapping as the store branch above.
        for (item in cartItems) {
            when (item) {
                is Pizza -> {
                    pizza.add(item.getSyncCartFormat())
                }

                is RecentOrderPizza -> {
                    pizza.add(item.getSyncCartFormat())
                }

                is PizzaHnH -> {
                    hnh.add(item.getSyncCartFormat())
                }

                is RecentOrderPizzaHnH -> {
                    hnh.add(item.getSyncCartFormat())
                }

                is Product -> {
                    product.add(item.getSyncCartFormat())
                }

                is Promotion -> {
                    options.add(item.getSyncCartFormat())
                }

                is RecentOrderPromotion -> {
                    options.add(item.getSyncCartFormat())
                }

                is BogoPizza -> {
                    pizza.addAll(item.getSyncCartFormat())
                }

                is BrandHighlightedItems -> {
                    product.add(item.getSyncCartFormat())
                }
            }
        }

        return SyncCart(
                pizza = pizza,
                hnh = hnh,
                product = product,
                promocode = repository.getCode().value.orEmpty(),
                options = options,
                discount = discountAmount,
                price = repository.getTotalPrice(),
                address = deliveryAddress,
                pickUpStore = pickUpStoreId,
                shippingMethod = deliveryMethod.value,
                lat = locationLiveData.value?.latitude.toString(),
                lng = locationLiveData.value?.longitude.toString(),
                orderTimeNow = isOrderAsap(),
                orderTime = if (!isOrderAsap()) DateUtils.getTimeWithAmPmFormat(getDeliveryDateTime()) else "",
                cutleryOptions = cutleryOptions
        )
    }

    /**
     * The label is pushed only when both date and time are set; a null in either leaves the
     * repository's label as it was.
     */
    private fun updateDateTimeLabel(date: String?, time: String?) {
        ifBothNonNull(date, time) { selectedDate, selectedTime ->
            selectDeliveryTimeRepository.setDeliveryTime(formatDateTimeStatic(selectedDate, selectedTime))
        }
    }

    /**
     * Fetches the cart's current brand. deliveryNowValid becomes true for any non-null brand and
     * false for null or a failed flow; DeliveryValidityCollector then updates checkoutResult from
     * the same brand.
     */
    private fun checkDeliveryNowValid() {
        execute {
            getCurrentBrandInCartUseCase.currentBrand()
                .catch {
                    deliveryNowValid.value = false
                }
                .collect { brand ->
                    deliveryNowValid.value = brand != null
                    DeliveryValidityCollector(this@CheckoutViewModel).emit(brand)
                }
        }
    }

    /**
     * Shared loader for delivery and pick-up slots; onResult runs once for each emitted list. A
     * failure only clears isLoading, so the earlier slots and schedule stay unchanged.
     */
    private fun fetchFutureOrderTimes(storeId: String, onResult: (response: List<FutureOrderTimeResponse>) -> Unit) {
        execute {
            getFutureOrderTimesUseCase(storeId)
                .catch {
                    isLoading.value = false
                }
                .collect {
                    onResult.invoke(it)
                }
        }
    }

    /**
     * Pick-up slots for the store uid. The first day and its first time become the default
     * pick-up. For example, days d1 (times t1, t2) and d2 give futureDate d1 and futureTime t1; an
     * empty list sets both to null.
     */
    private fun loadFutureOrderTimes(pickUpId: String) {
        fetchFutureOrderTimes(pickUpId) {
            pickUpFutureOrderTimesLiveData.postValue(it)
            val nextAsap = it.firstOrNull()
            futureDate = nextAsap?.date
            futureTime = it.firstOrNull()?.times?.firstOrNull()?.time
        }
    }

    /**
     * Analytics item list: the cart items with discount parameters, tagged with the first brand's
     * name, followed by the free items that did not come from promo codes. freeItemsParams
     * receives the count of paid entries, for example 3 after three cart items.
     */
    private fun buildCartItems(): List<Map<String, Any>> {
        val items = repository.getCartItemsLive().value?.let { cartItems ->
            cartItems.itemsWithDiscountParams(
                repository.getBrandsInCart()?.firstOrNull()?.name.orEmpty()
            )
        }.orEmpty().toMutableList<Map<String, Any>>()
        items.addAll(freeItems.freeItemsParams(items.size))
        return items
    }

    /**
     * An unset repository value gives an empty string, which callers pass to DateUtils as it is.
     */
    fun getDeliveryDateTime(): String {
        return repository.deliveryDateTime ?: ""
    }

    /**
     * Turns the current selections into the Checkout sent to the server, or returns null after
     * posting a message id to errorMessageLiveData. Checks run in order: a delivery needs a
     * location, then a location with its full region; a pick-up needs a selected store. The price
     * is payableAmount, so syncCartLiveData has to be current before this runs.
     */
    private fun buildCheckout(): Checkout? {
        if (deliveryMethod == DeliveryMethod.DELIVERY && locationLiveData.value == null) {
            errorMessageLiveData.value = R.string.label_please_complete_information

            return null
        }

        if (deliveryMethod == DeliveryMethod.DELIVERY && locationLiveData.value?.hasFullRegion() != true) {
            errorMessageLiveData.value = R.string.label_missing_address_information

            return null
        }

        if (deliveryMethod == DeliveryMethod.PICK_UP && selectedPickUpStoreLiveData.value == null) {
            errorMessageLiveData.value = R.string.label_please_complete_information

            return null
        }

        val checkout = Checkout()
        syncCartLiveData.value?.let {
            it.id?.let { cartId ->
                checkout.cartId = cartId
            }
        }
        // The promo code comes from the synced cart, not from the repository; with no cart or no
        // code it is sent empty.
        syncCartLiveData.value?.promocode?.let { promoCode ->
            checkout.promoCode = promoCode
        }
            ?: run { checkout.promoCode = "" }
        checkout.price = payableAmount

        when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> {
                checkout.shippingMethod = DeliveryMethod.DELIVERY.value
                checkout.addressId = locationLiveData.value?.id
                checkout.isOrderAsap = isOrderAsap()

                val dateTimeOfOrder = if (!isOrderAsap()) {
                    DateUtils.getTimeWithAmPmFormat(getDeliveryDateTime())
                } else {
                    ""
                }

                checkout.orderDateTime = dateTimeOfOrder
            }

            DeliveryMethod.PICK_UP -> {
                val store = selectedPickUpStoreLiveData.value

                checkout.shippingMethod = DeliveryMethod.PICK_UP.value
                checkout.storeId = store?.storeId
                checkout.storeUid = store?.storeUid
                // A pick-up still sends an address id, 0 when no location is known.
                checkout.addressId = locationLiveData.value?.id ?: 0L
                // Pick-up timing uses selfPickUp and the futureDate and futureTime pair, not the
                // repository's ASAP flag used for delivery.
                checkout.isOrderAsap = selfPickUp

                val orderDateTime = if (!selfPickUp) {
                    formatDateTime()
                } else {
                    ""
                }

                checkout.orderDateTime = orderDateTime
            }
            else -> {}
        }

        // Methods are checked in a fixed order: credit card, Line Pay, then LorviLin. Anything
        // else, including DorbeTor or an unavailable method, becomes cash. getDorbeTorCheckout
        // overwrites this afterwards.
        if (isCreditCardSelected) {
            checkout.paymentMethod = PaymentMethod.CREDIT_CARD.value
            // A credit card order with no card loaded sends an empty card id.
            creditCardLiveData.value?.id?.let { creditCardId ->
                checkout.creditCardId = creditCardId
            }
                ?: run { checkout.creditCardId = "" }
        } else if (isLinePaySelected) {
            checkout.paymentMethod = PaymentMethod.LINE_PAY.value
        } else if (isLorviLinSelected) {
            checkout.paymentMethod = PaymentMethod.PROMPT_PAY.value
        } else {
            checkout.paymentMethod = PaymentMethod.CASH.value
        }
        checkout.cutleryOptions = cutleryOptions

        val taxInvoiceDetails = taxInvoiceLiveData.value

        // With no invoice chosen, the tax fields keep the values Checkout starts with.
        if (taxInvoiceDetails != null) {
            checkout.taxReceipt = true
            checkout.taxInvoiceDetailId = taxInvoiceDetails.invoiceId
            checkout.taxInvoiceEmail = taxId
            val eTaxInvoice = if (taxId != null) "E_TAX_INVOICE" else "TAX_INVOICE"
            checkout.taxInvoiceType = eTaxInvoice
        }

        return checkout
    }

    /**
     * Runs after cancelOrder succeeds: the payment choice goes back to cash before the completion
     * event fires.
     */
    private fun finishCheckout() {
        selectCashPayment()

        checkoutCompleteEvent.call()
    }

    private val cartItemsLiveData
        get() = repository.getCartItemsLive()

    /**
     * Holds a store id, not a street address. For delivery it is the repository's store id, or
     * else the one on the current location; for pick-up it is the selected store's id. It is sent
     * as SyncCart.address and in purchase tracking.
     */
    private val deliveryAddress: String?
        get() {
            return if (deliveryMethod == DeliveryMethod.DELIVERY) {
                repository.getStoreId()
                        ?: if (locationLiveData.value != null) {
                            locationLiveData.value?.storeId
                        } else {
                            null
                        }
            } else {
                selectedPickUpStoreLiveData.value?.storeId
            }
        }

    /**
     * Only a pick-up sends a store uid; a delivery sends null.
     */
    private val pickUpStoreId: String?
        get() = if (deliveryMethod == DeliveryMethod.PICK_UP) {
            selectedPickUpStoreLiveData.value?.storeUid
        } else {
            null
        }

    /**
     * Records the purchase for analytics only; nothing is sent to the order API. totalPrice falls
     * back to payableAmount, and the reported transaction id falls back to the order id, then to
     * the text null.
     */
    private fun submitCheckout(
        transactionId: String? = null,
        totalPrice: Int? = null,
        order: Order? = null,
        cart: SyncCart,
        paymentMethod: String
    ) {

        // Tracking reports a delivery fee of 0 for a pick-up or when hasFreeDeliveryCoupon holds,
        // whatever fee the cart carries.
        val deliveryFee = if (isPickUp() || hasFreeDeliveryCoupon) {
            0
        } else {
            cart.deliveryFee.orZero()
        }
        // Cutlery options for the first brand in the cart; with no brand the id falls back to 0.
        val cutlery = getCutleryOptionsByBrand(repository.getBrandsInCart()?.firstOrNull()?.id.orZero())
        // An option counts as chosen only when its quantity is exactly 1.
        val isCutlery = cutlery.filter { it.quantity == 1 }

        checkoutEventTracker.trackOrderPlaced(
            totalPrice ?: payableAmount,
            cart.validPromoCodeCoupon.orEmpty(),
            cart.validAutoCouponTitleList.orEmpty(),
            transactionId ?: order?.id?.toString() ?: "null",
            deliveryFee,
            cart.shippingMethod.orEmpty(),
            deliveryAddress.orEmpty(),
            isCutlery.map { Pair(it.name, optionCutleryKeys.firstOrNull()) }.isNotEmpty(),
            isCutlery.map { Pair(it.name, optionCutleryKeys.lastOrNull()) }.isNotEmpty(),
            isOrderAsap(),
            paymentMethod,
            buildCartItems()
        )
        // Two items with ids 12 and 7 give [12, 7]; an empty or missing cart gives [].
        val productIds = "[" + (repository.getCartItemsLive().value?.map { it.getItemId().toString() }.orEmpty()).joinToString(", ") + "]"
        // Fixed labels for this tracker: delivery or takeaway, and now or future.
        val shippingMethod = if (isDeliveryMethod()) "delivery" else "takeaway"
        val orderTimeNow = if (isOrderAsap()) "now" else "future"
        // Counts units, not lines: quantities 2 and 1 give 3, and a null quantity counts as 0.
        val itemCount = repository.getCartItemsLive().value?.sumOf { it.itemQuantity.orZero() }.orZero()
        checkoutEventTracker.trackFacebookPurchase(
            productIds,
            paymentMethod,
            shippingMethod,
            deliveryFee,
            deliveryAddress.orEmpty(),
            orderTimeNow,
            itemCount,
            (totalPrice ?: payableAmount).toDouble()
        )
    }

    /**
     * Missing cutlery options give an empty list.
     */
    private fun getCutleryOptionsByBrand(brandId: Int): List<CutleryOption> {
        return cutleryOptions?.filter { it.brandId == brandId } ?: emptyList()
    }

    /**
     * true only when the synced cart holds a coupon with the configured free-delivery code that is
     * marked valid and titled exactly Free Delivery. No cart or no coupons gives false.
     */
    private val hasFreeDeliveryCoupon: Boolean get() {
        val syncCart = syncCartLiveData.value ?: return false
        return syncCart.coupons?.any {
            it.couponCode == CouponConstants.freeDeliveryCode() && it.isValid && it.title == "Free Delivery"
        } ?: false
    }

    /**
     * Sends buildSyncCart's result and stores the server's reply in syncCartLiveData. A signed-out
     * user, or an empty cart with no code, sends no request, and onComplete is not called. Success
     * marks the returned cart valid before publishing it. Failure keeps the old cart but marks it
     * invalid and clears its free items, so discountAmount falls back to the repository's figure.
     * In both cases onComplete receives the published cart.
     */
    fun syncCartWithServer(onComplete: ((SyncCart?) -> Unit)? = null) {
        if (repository.isSignedIn()) {
            val syncCart = buildSyncCart() ?: return run {
                isLoading.value = false
            }
            isLoading.value = true
            repository.syncCart(
                syncCart,
                { cart ->
                    isLoading.value = false
                    syncCartLiveData.value = cart?.apply { isCartValid = true }
                    onComplete?.invoke(syncCartLiveData.value)
                },
                { error ->
                    isLoading.value = false
                    showError(error)
                    syncCartLiveData.value?.isCartValid = false
                    syncCartLiveData.value?.freeItems = arrayListOf()
                    // The held cart was changed in place, so refresh is called on the LiveData
                    // after both edits.
                    syncCartLiveData.refresh()
                    onComplete?.invoke(syncCartLiveData.value)
                }
            )
        } else {
            isLoading.value = false
        }
    }

    /**
     * Null until a cart has been synced.
     */
    val cutleryOptions: List<CutleryOption>?
        get() = syncCartLiveData.value?.cutleryOptions

    /**
     * Free items granted by promo codes are left out; the rest go into analytics.
     */
    private val freeItems: List<SyncCartFreeItem>
        get() = syncCartLiveData.value?.freeItems?.filter { it.type != DiscountType.PROMO_CODE } ?: listOf()

    /**
     * Uses the signed-in user's email as the tax id, or null when there is no user; buildCheckout
     * then requests an e-tax invoice.
     */
    fun loadUserTaxId(): String? {
        taxId = userManager.user?.email
        return taxId
    }

    /**
     * The repository's chosen method, or null when that method is on the unavailable list. For
     * example, a stored CREDIT_CARD with CREDIT_CARD unavailable gives null, so no selection check
     * passes and buildCheckout falls back to cash.
     */
    val paymentMethod: PaymentMethod?
        get() {
            val paymentType = repository.getPaymentType()
            return if ((paymentMethodsEvent.value ?: emptyList()).contains(paymentType)) null else paymentType
        }

    /**
     * Each of these selection checks needs both the stored choice and its availability.
     */
    val isCashSelected: Boolean
        get() {
            val paymentMethodCheck = paymentMethod == PaymentMethod.CASH

            return paymentMethodCheck && isPaymentMethodAvailable(PaymentMethod.CASH)
        }

    val isCreditCardSelected: Boolean
        get() {
            val paymentMethodCheck = paymentMethod == PaymentMethod.CREDIT_CARD

            return paymentMethodCheck && isPaymentMethodAvailable(PaymentMethod.CREDIT_CARD)
        }

    val isLinePaySelected: Boolean
        get() {
            val paymentMethodCheck = paymentMethod == PaymentMethod.LINE_PAY

            return paymentMethodCheck && isPaymentMethodAvailable(PaymentMethod.LINE_PAY)
        }

    /**
     * Checks PaymentMethod.TRUE_MONEY; buildCheckout has no branch for it.
     */
    fun isDorbeTorSelected(): Boolean {
        val paymentMethodCheck = paymentMethod == PaymentMethod.TRUE_MONEY

        return paymentMethodCheck && isPaymentMethodAvailable(PaymentMethod.TRUE_MONEY)
    }

    /**
     * Checks PaymentMethod.PROMPT_PAY, which buildCheckout sends for this choice.
     */
    val isLorviLinSelected: Boolean
        get() {
            val paymentMethodCheck = paymentMethod == PaymentMethod.PROMPT_PAY

            return paymentMethodCheck && isPaymentMethodAvailable(PaymentMethod.PROMPT_PAY)
        }

    /**
     * Uses the server's discount once a signed-in user's cart is synced and valid; otherwise the
     * repository's own figure, which covers signed-out users and failed syncs.
     */
    val discountAmount: Int
        get() = if (isSignedIn() && isCartValid) {
            syncCartLiveData.value?.discount ?: 0
        } else {
            repository.getDiscount()
        }

    /**
     * Reads only the alias of the first brand in the cart.
     */
    val isPzBrandInCart: Boolean
        get() {
            val brandName = repository.getBrandsInCart()?.firstOrNull()?.alias

            return brandName == "PZ"
        }

    val isLoyaltyMember: Boolean
        get() {
            return getAccessTokenUseCase.getAccessToken()?.isPzLoyalty == true
        }

    /**
     * true only for a non-null, non-empty token.
     */
    val hasT2pPzToken: Boolean
        get() {
            return getAccessTokenUseCase.getAccessToken()?.t2pPzToken.isNullOrEmpty().not()
        }

    /**
     * The amount the customer pays, from the synced cart, with missing values counted as 0. For
     * example, price 300, discount 50 and delivery fee 40 give 250 for a pick-up and 290 for a
     * delivery.
     */
    val payableAmount: Int
        get() {
            return when (deliveryMethod) {
                DeliveryMethod.PICK_UP -> {
                    syncCartLiveData.value?.price.orZero() - syncCartLiveData.value?.discount.orZero()
                }

                DeliveryMethod.DELIVERY -> {
                    syncCartLiveData.value?.price.orZero() - syncCartLiveData.value?.discount.orZero() + syncCartLiveData.value?.deliveryFee.orZero()
                }
            }
        }

    /**
     * Requests the reward balance for price minus discount, without the delivery fee; price 300
     * and discount 50 ask about 250. Success stores the points and failure stores null. Nothing is
     * requested while the reward is disabled.
     */
    fun fetchRabbitBalance() {
        if (isRabbitRewardEnabled()) {
            // Keeps the app marked as busy while the balance request is being issued
            EspressoIdlingResource.increment()
            try {
                repository.getRabbitBalance(
                    (syncCartLiveData.value?.price.orZero() - syncCartLiveData.value?.discount.orZero()),
                    {
                        rabbitPointLiveData.value = it?.rabbitPoint
                    },
                    {
                        rabbitPointLiveData.value = null
                    }
                )
            } catch (e: Throwable) {
                // Balances the increment before the exception propagates to the caller.
                EspressoIdlingResource.decrement()
                throw e
            }
            EspressoIdlingResource.decrement()
        }
    }

    /**
     * Matches the parcel to a known store by id and both coordinates; an unknown store is ignored.
     * The cart is resynced only when the store differs from the current one, and its pick-up slots
     * are always reloaded. A non-null reward flag is stored as well.
     */
    fun onPickUpStoreSelected(selected: PickUpSelectStoreParcelable, isBindRabbitReward: Boolean?) {
        val selectedStore = storesLiveData.value?.firstOrNull {
            it.id == selected.id && it.latitude == selected.latitude && it.longitude == selected.longitude
        }
        selectedStore?.let {
            if (selectedPickUpStoreLiveData.value != it) {
                syncCartWithServer()
            }

            // postValue publishes later, so code running within this call still reads the previous
            // store.
            selectedPickUpStoreLiveData.postValue(it)
            loadFutureOrderTimes(it.storeUid)
        }
        if (isBindRabbitReward != null) {
            setRabbitRewardSelected(isBindRabbitReward)
        }
    }

    /**
     * Loads delivery slots for the cart brand with this store id, using that brand's store uid;
     * nothing happens when no brand matches or it has no uid. The first day and first time become
     * the delivery date and time and update the label.
     */
    fun loadFutureOrderTimesFor(storeId: String) {
        val brand = repository.getBrandsInCart()?.firstOrNull { it?.storeId == storeId } ?: return
        val storeUid = brand.storeUid ?: return
        fetchFutureOrderTimes(storeUid) {
            futureOrderTimesLiveData.postValue(it)
            val date = it.firstOrNull()?.date
            val time = it.firstOrNull()?.times?.firstOrNull()?.time
            deliveryDate = date
            deliveryTime = time
            updateDateTimeLabel(date, time)
        }
    }

    /**
     * Any change of method resyncs the cart, because the address, pick-up store and shipping
     * method in the request depend on it.
     */
    fun setDeliveryMethod(method: DeliveryMethod) {
        deliveryMethod = method
        syncCartWithServer()
    }

    fun getDeliveryMethod(): DeliveryMethod = deliveryMethod

    fun isDeliveryMethod(): Boolean = deliveryMethod == DeliveryMethod.DELIVERY

    fun setSelfPickUp(selfPickUp: Boolean) {
        this.selfPickUp = selfPickUp
    }

    /**
     * With no cart or no fee this returns the text null.
     */
    fun getDeliveryFeeText(): String {
        return syncCartLiveData.value?.deliveryFee.toString()
    }

    /**
     * Joins the parts with a T between them and a Z at the end: date d and time t give dTtZ.
     */
    private fun formatDateTimeStatic(date: String, time: String): String {
        return "${date}T${time}Z"
    }

    /**
     * When either part is missing, DateUtils receives an empty string.
     */
    private fun formatDateTime(): String {
        return DateUtils.getTimeWithAmPmFormat(
            ifBothNonNull(futureDate, futureTime) { date, time ->
                formatDateTimeStatic(date, time)
            } ?: ""
        )
    }

    /**
     * Confirms a Line Pay payment for the order. On success the order is published and the
     * purchase tracked if both the order and a cart exist. The checkout and schedule are cleared
     * even for a null order. Failure only clears orderLoading and shows the error.
     */
    fun completePayment(orderId: String, transactionId: String) {
        orderLoading.value = true

        repository.completePayment(
            orderId, transactionId,
            { order ->
                orderLoading.value = false

                orderLiveData.value = order
                order?.let {
                    syncCartLiveData.value?.let { syncCart ->
                        submitCheckout(
                            transactionId,
                            order = order,
                            cart = syncCart,
                            paymentMethod = PaymentMethod.getTrackingName(PaymentMethod.LINE_PAY.value)
                        )
                    }
                }

                repository.clearCheckout()
                clearScheduleDeliveryUseCase()
            },
            {
                orderLoading.value = false

                showError(it)
            }
        )
    }

    val checkoutSuccess: LiveData<Void>
        get() = checkoutSuccessEvent

    fun triggerCheckoutSuccess() {
        checkoutSuccessEvent.call()
    }

    /**
     * A fixed prefix character and a space, then payableAmount with no formatting: 1250 shows as
     * 1250, without separators.
     */
    val formattedPrice: CharSequence
        get() = "\u0e3f " + payableAmount

    /**
     * A missing brand list counts as zero brands.
     */
    fun isMultiBrandCart(): Boolean {
        return (repository.getBrandsInCart()?.size ?: 0) > 1
    }

    /**
     * Decides whether the e-tax invoice section is shown; with no invoice chosen it sends false at
     * once. Otherwise it reads, in a coroutine, the config's list of brand aliases without e-tax
     * and writes the event once per cart brand, so the last brand decides. Brands A then B, with
     * only A listed, send false and then true. A null list or no brands sends no event.
     */
    fun checkShowETaxInvoice() {
        if (taxInvoiceLiveData.value == null) {
            showETaxInvoiceEvent.value = false
            return
        }
        viewModelScope.launch {
            val eTaxDisableBrands = getConfigUseCase.getConfig()?.eTaxDisableBrand
            eTaxDisableBrands?.let { it ->
                repository.getBrandsInCart()?.forEach { brand ->
                    if (it.contains(brand?.alias)) {
                        showETaxInvoiceEvent.value = false
                    } else {
                        showETaxInvoiceEvent.value = true
                    }
                }
            }
        }
    }

    val pickUpStoreLiveData: LiveData<PickUpStoreUiModel>
        get() = selectedPickUpStoreLiveData

    /**
     * These tracking methods only forward to checkoutEventTracker.
     */
    fun trackStepOne() {
        checkoutEventTracker.trackCheckoutViewed()
    }

    fun trackStepThree() {
        checkoutEventTracker.trackAddressViewed()
    }

    fun trackStepFour() {
        checkoutEventTracker.trackCouponViewed()
    }

    fun trackStepTwo() {
        checkoutEventTracker.trackPaymentViewed()
    }

    /**
     * The screen is reported under CheckoutFragment's simple class name.
     */
    fun trackScreenView(activity: Activity) {
        checkoutEventTracker.trackScreen(activity, ScreenViewEvent(CheckoutFragment::class.java.simpleName))
    }

    /**
     * Fires the current pick-up store, which may be null, again as a one-shot event.
     */
    fun emitSelectedPickUpStore() {
        pickUpStoreSelectedEvent.value = selectedPickUpStoreLiveData.value
    }

    /**
     * Every choice is tracked, even when the same card is chosen again.
     */
    fun setCreditCard(creditCard: CreditCard) {
        creditCardLiveData.value = creditCard
        checkoutEventTracker.trackCreditCardSelected()
    }

    fun selectCashPayment() {
        repository.setPaymentMethod(PaymentMethod.CASH)
    }

    val pickUpStoreFoundLiveData: LiveData<Boolean>
        get() = pickUpStoreFound

    val deliveryNowValidLiveData: LiveData<Boolean>
        get() = deliveryNowValid

    fun getDefaultLocation(): Location? {
        return repository.location
    }

    /**
     * Only a different date triggers a resync and a label update; the label waits until both date
     * and time are set.
     */
    fun setDeliveryDate(deliveryDate: String?) {
        if (this.deliveryDate != deliveryDate) {
            syncCartWithServer()
            this.deliveryDate = deliveryDate
            updateDateTimeLabel(deliveryDate, deliveryTime)
        }
    }

    /**
     * A plain setter: unlike setDeliveryDate, it starts no resync.
     */
    fun setFutureDate(futureDate: String?) {
        this.futureDate = futureDate
    }

    fun setDeliveryTime(deliveryTime: String?) {
        if (this.deliveryTime != deliveryTime) {
            syncCartWithServer()
            this.deliveryTime = deliveryTime
            updateDateTimeLabel(deliveryDate, deliveryTime)
        }
    }

    fun setFutureTime(futureTime: String?) {
        this.futureTime = futureTime
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun setRabbitRewardSelected(z: Boolean) {
        rabbitRewardSelected.postValue(z)
    }

    /**
     * false when no cart has been synced.
     */
    val isCartValid: Boolean
        get() = syncCartLiveData.value?.isCartValid == true

    fun getPickUpStoreSelectedEvent(): LiveData<PickUpStoreUiModel?> {
        return pickUpStoreSelectedEvent
    }

    fun getFutureOrderTimesLiveData(): LiveData<List<FutureOrderTimeResponse>> {
        return futureOrderTimesLiveData
    }

    fun getPickUpFutureOrderTimesLiveData(): LiveData<List<FutureOrderTimeResponse>> {
        return pickUpFutureOrderTimesLiveData
    }

    // Delivery tab (checkout.schedule.DeliveryScheduleFragment): true when delivering now is not
    // possible (the current brand is invalid for a stated reason), so only a scheduled time is left.
    private val _checkoutResultLiveData = MutableLiveData<Boolean>()

    /**
     * Read-only view; DeliveryValidityCollector is the only writer in this class.
     */
    val checkoutResult: LiveData<Boolean>
        get() = _checkoutResultLiveData

    // The delivery tab switched between "now" and a scheduled time: the cart is synced again.
    fun onDeliveryTimeChanged() {
        syncCartWithServer()
    }

    /**
     * A stored pending checkout is resumed instead of placing a new order. Otherwise the checkout
     * state is reset and the order goes through the Line Pay flow or placeOrder, depending on
     * isLinePaySelected.
     */
    fun onPlaceOrderClicked() {
        if (repository.hasPendingCheckout()) {
            resumePendingCheckout()
        } else {
            repository.resetCheckout()
            if (isLinePaySelected) placeLinePayOrder() else placeOrder()
        }
    }

    fun setTaxId(taxId: String?) {
        this.taxId = taxId
    }

    fun setOrderAsap(isOrderAsap: Boolean) {
        selectDeliveryTimeRepository.setOrderAsap(isOrderAsap)
    }

    /**
     * Every call stores the location and its local flag, whether or not it is the first.
     */
    fun onLocationUpdated(location: Location?) {
        locationLiveData.value = location
        isLocationLocal = location?.isLocal ?: false
        // Only the first location triggers the delivery-now check, future times, the store
        // search and the nearby brands. Later updates only store the location.
        if (locationInitialized.not()) {
            locationInitialized = true
            // The repository's store id comes first and the location's store id is the fallback.
            // Without either, delivery-now validity and delivery slots are not loaded.
            val storeId = repository.getStoreId() ?: locationLiveData.value?.storeId

            storeId?.let {
                checkDeliveryNowValid()
                loadFutureOrderTimesFor(it)
            }

            // Stores load even without a store id; nearby brands need both coordinates.
            loadStores()
            ifBothNonNull(location?.latitude, location?.longitude) { latitude, longitude ->
                isLoading.value = true
                // On failure isLoading is cleared and the error shown; the success result goes to
                // CheckoutBrandsHandler.
                repository.loadNearbyBrands(latitude, longitude, CheckoutBrandsHandler(this)) { error ->
                    isLoading.value = false
                    showError(error)
                }
            }
        }
    }

    /**
     * Looks up the store serving this location and reloads the pick-up stores. loadStores reads
     * its coordinates from locationLiveData, not from this argument. isLoading is cleared only in
     * the lookup's callbacks.
     */
    fun findStore(location: Location) {
        isLoading.value = true
        ifBothNonNull(location.latitude, location.longitude) { latitude, longitude ->
            loadStores()
            repository.getStoreByLocation(
                latitude,
                longitude,
                { store ->
                    storeLiveData.value = store
                    isLoading.value = false
                },
                { error ->
                    isLoading.value = false
                    showError(error)
                }
            )
        }
    }

    /**
     * The device location goes through onLocationUpdated; a failure only clears the loading flag.
     */
    fun loadLocation() {
        isLoading.postValue(true)
        repository.getCurrentLocation(
            { location ->
                onLocationUpdated(location)
                isLoading.postValue(false)
            },
            {
                isLoading.postValue(false)
            }
        )
    }

    /**
     * Cash-only and scheduled orders skip the card lookup and switch to cash. Otherwise the
     * default card is loaded, and getDefaultCardError runs if that fails.
     */
    fun loadDefaultCreditCard(getDefaultCardError: () -> Unit) {
        isLoading.value = true
        if (!isCashOnly() && !isScheduledOrder()) {
            repository.getDefaultCreditCard(
                { card ->
                    creditCardLiveData.value = card
                    isLoading.value = false
                },
                {
                    isLoading.value = false
                    getDefaultCardError()
                }
            )
        } else {
            selectCashPayment()
        }
    }

    /**
     * On success, finishCheckout switches payment to cash and fires checkoutCompleteEvent.
     */
    fun cancelOrder(orderId: String) {
        repository.cancelOrder(
            orderId,
            {
                finishCheckout()
            },
            {
                showError(it)
            }
        )
    }

    /**
     * A given invoice replaces the list with just that one and selects it. Without one, the first
     * invoice of the current list is selected, or null for an empty list; with no list, nothing
     * changes. The selection is tracked either way.
     */
    fun setTaxInvoice(taxInvoice: TaxInvoice? = null) {
        taxInvoice?.let {
            taxInvoiceListLiveData.value = listOf(it)
            taxInvoiceLiveData.value = it
        } ?: run {
            taxInvoiceListLiveData.value?.let {
                taxInvoiceLiveData.value = it.firstOrNull()
            }
        }
        checkoutEventTracker.trackTaxInvoiceSelected()
    }

    /**
     * The fetched list replaces taxInvoiceListLiveData; nothing is selected here.
     */
    fun fetchTaxInvoices() {
        repository.getTaxInvoices(
            {
                taxInvoiceListLiveData.value = it
            },
            {
                showError(it)
            })
    }

    /**
     * Tracks the choice, then builds a checkout. Returns null when the input checks fail, after
     * the error message id has been posted.
     */
    fun getDorbeTorCheckout(): Checkout? {
        checkoutEventTracker.trackDorbeTorSelected()
        val checkout = buildCheckout()
        checkout?.paymentMethod = PaymentMethod.TRUE_MONEY.value
        return checkout
    }

    /**
     * Places an order for any method except Line Pay. Checkout and schedule are cleared only when
     * the returned order has no authorizeUrl and the method passes the check below. Scheduled jobs
     * are cancelled after every successful call.
     */
    private fun placeOrder() {
        val checkout = buildCheckout()

        checkout?.let {
            isLoading.value = true

            // This is true for every method except LorviLin. Purchase tracking and clearing are
            // skipped for LorviLin.
            val isCreditOrNotLorviLin = checkout.paymentMethod != PaymentMethod.PROMPT_PAY.value
            // On failure the cart is resynced and the error shown from the resync callback, which
            // runs only when a resync is actually sent: the user is signed in and there are items
            // or a code.
            repository.placeOrder(
                checkout,
                { order ->
                    isLoading.value = false

                    getSources()?.let { sources ->
                        for (source in sources) {
                            checkoutEventTracker.trackSource(source)
                        }
                    }
                    // Publishing and tracking need both the order and a synced cart; if either is
                    // missing, neither happens.
                    ifBothNonNull(order, syncCartLiveData.value) { placedOrder, syncCart ->
                        orderLiveData.value = placedOrder
                        if (isCreditOrNotLorviLin) {
                            submitCheckout(
                                totalPrice = checkout.price,
                                order = placedOrder,
                                cart = syncCart,
                                paymentMethod = PaymentMethod.getTrackingName(checkout.paymentMethod)
                            )
                        }
                    }
                    if (order?.authorizeUrl == null && isCreditOrNotLorviLin) {
                        repository.clearCheckout()
                        clearScheduleDeliveryUseCase()
                    }
                    cancelScheduledJobs()
                },
                { error ->
                    syncCartWithServer { showError(error) }
                    isLoading.value = false
                }
            )
        }
    }

    fun getPaymentMethodsLiveData(): LiveData<List<PaymentMethod>> {
        return paymentMethodsLiveData
    }

    /**
     * Unavailable methods for the first brand's alias; with no brand or alias the previous list
     * stays.
     */
    fun loadPaymentMethods() {
        repository.getBrandsInCart()?.firstOrNull()?.let {
            it.alias?.let { brandName ->
                paymentMethodsEvent.value = getBrandPaymentMethodUnavailableUseCase(brandName)
            }
        }
    }

    /**
     * Completes an order paid with PaymentMethod.TRUE_MONEY. Sources are tracked; when a synced
     * cart exists, the order copy is published and tracked twice, through trackPurchase and
     * through submitCheckout. Checkout, schedule and jobs are cleared even without a cart.
     */
    fun onOrderPlaced(orderResult: Order) {
        isLoading.value = false
        getSources()?.let { sources ->
            for (source in sources) {
                checkoutEventTracker.trackSource(source)
            }
        }
        ifBothNonNull(orderResult, syncCartLiveData.value) { placeOrder, cart ->
            val paymentMethod = PaymentMethod.getTrackingName(PaymentMethod.TRUE_MONEY.value)
            // A copy carries the DorbeTor tracking name as its payment method. The copy is
            // published and tracked instead of the original.
            val order = placeOrder.copy(
                paymentMethod = paymentMethod
            )
            orderLiveData.value = order
            checkoutEventTracker.trackPurchase(
                repository.getCart(),
                order
            )
            submitCheckout(
                order = order,
                cart = cart,
                paymentMethod = paymentMethod
            )
        }
        repository.clearCheckout()
        clearScheduleDeliveryUseCase()
        cancelScheduledJobs()
    }

    fun setOptionCutleryKeys(optionCutleryKeys: Array<String>) {
        this.optionCutleryKeys = optionCutleryKeys
    }

    /**
     * With no store id, no unavailable product is reported.
     */
    fun isHaveUnavailableProductInCart(): Boolean {
        val storeId = repository.getStoreId() ?: return false
        return repository.isHaveUnavailableProductInCart(storeId)
    }

    val rabbitRewardLiveData: LiveData<Boolean>
        get() = rabbitRewardSelected

    fun isSignedIn() = repository.isSignedIn()

    fun isScheduledOrder() = repository.isScheduledOrder

    fun isCashOnly() = repository.isCashOnly

    fun isBindRabbitReward() = repository.isBindRabbitReward()

    fun isOrderAsap() = repository.isOrderAsap()

    fun isPickUp() = deliveryMethod == DeliveryMethod.PICK_UP

    /**
     * A method is available unless listed; an empty or unset list makes every method available.
     */
    private fun isPaymentMethodAvailable(paymentMethod: PaymentMethod) =
        !(paymentMethodsEvent.value ?: emptyList()).contains(paymentMethod)

    fun isRabbitRewardEnabled() = isRabbitRewardEnabledUseCase.isRabbitRewardEnabled

    private fun getSources(): List<Source>? {
        return repository.sources
    }


    // Members CheckoutFragment, CheckoutActivity and the handlers call under these names; most
    // stand for the members above.
    fun updateTaxInvoice(taxInvoice: TaxInvoice?) = setTaxInvoice(taxInvoice)

    fun onTaxInvoiceUpdated() = checkShowETaxInvoice()

    /**
     * A delivery address picked on the address screen: its nearest store is looked up and the
     * cart is synced again for the new address.
     */
    fun onLocationSelected(location: Location) {
        // The store lookup and the resync start together; the resync uses whatever store and
        // location are held at that moment.
        findStore(location)
        syncCartWithServer()
    }

    /**
     * Same as loadUserTaxId, so it also overwrites taxId.
     */
    fun getSavedEmail(): String? = loadUserTaxId()

    fun hasMultipleBrands(): Boolean = isMultiBrandCart()

    fun sendScreenView(activity: Activity) = trackScreenView(activity)

    fun fetchLocationAndUpdate() = loadLocation()

    fun getOrderLoadingLiveData(): LiveData<Boolean> = orderLoading

    /**
     * Pick-up stores were found for the cart, so the pick-up tab can be offered.
     */
    fun getFutureOrderTimesLiveDataPublic(): LiveData<Boolean> = pickUpStoreFound

    /**
     * Returns the event that emitSelectedPickUpStore fires, not pickUpStoreFound.
     */
    fun getPickUpStoreFoundLiveDataPublic(): LiveData<PickUpStoreUiModel?> = pickUpStoreSelectedEvent

    fun getCheckoutSuccessEvent(): LiveData<Void> = checkoutSuccess

    /**
     * true shows the e-tax invoice section (see checkShowETaxInvoice).
     */
    fun getETaxDisabledEvent(): LiveData<Boolean> = showETaxInvoiceEvent

    fun isRabbitEnabled() = isRabbitRewardEnabled()

    /**
     * The cart's brand offers the extended service (the repository's isAddressSet flag); such
     * orders are paid in cash.
     */
    fun isPromoApplied(): Boolean = repository.isAddressSet()

    fun hasPendingCheckout(): Boolean = repository.hasPendingCheckout()

    fun getClearScheduleDeliveryUseCase(): ClearScheduleDeliveryUseCase = clearScheduleDeliveryUseCase

    fun checkDeliveryNowValidFromModel() = checkDeliveryNowValid()

    fun loadFutureOrderTimesForStore(storeId: String) = loadFutureOrderTimesFor(storeId)

    /**
     * LINE Pay came back with the order and its transaction: the payment is confirmed.
     */
    fun confirmPayment(orderId: String, transactionId: String) = completePayment(orderId, transactionId)

    /**
     * Leaving checkout: the cart is synced so the cart screen shows the server's state.
     */
    fun refreshCheckout() = syncCartWithServer()

    /**
     * The loyalty programme belongs to the PZ brand, so only its carts prompt non-members.
     */
    fun isLoyaltyPromptEnabled(): Boolean = isPzBrandInCart

    fun selectDeliveryMethod(method: DeliveryMethod) = setDeliveryMethod(method)

    fun hasUnavailableItems(): Boolean = isHaveUnavailableProductInCart()

    /**
     * Delivery needs a location with its full region; buildCheckout refuses one without.
     */
    fun isAddressSelectionRequired(): Boolean = locationLiveData.value?.hasFullRegion() != true

    fun isWalletSelected() = isDorbeTorSelected()

    fun getSelectedPaymentMethod(): PaymentMethod? = paymentMethod

    fun loadDefaultCard(getDefaultCardError: () -> Unit) = loadDefaultCreditCard(getDefaultCardError)

    /**
     * Entry point for status results that arrive through OrderStatusReference; it leads to
     * onPendingStatus.
     */
    fun onGetCheckoutOrderStatusSuccess(status: CheckoutPendingStatus) = onPendingStatus(status)

    /**
     * Writable handles used by the nested classes.
     */
    val orderPlaced: MutableLiveData<Order?>
        get() = orderLiveData

    val isPickUpStoreFound: MutableLiveData<Boolean>
        get() = pickUpStoreFound

    /**
     * Resolves the id to a tracking name before handing it to submitCheckout.
     */
    fun submitOrder(order: Order, syncCart: SyncCart, paymentMethodId: String) =
        submitCheckout(order = order, cart = syncCart, paymentMethod = PaymentMethod.getTrackingName(paymentMethodId))

    /**
     * Function object that passes an error response to handleError wherever a callback is
     * expected.
     */
    class HandleErrorReference(private val receiver: CheckoutViewModel) : Function1<ErrorResponse, Unit> {

        override fun invoke(response: ErrorResponse) {
            handleError8(response)
        }

        public fun handleError8(response: ErrorResponse) {
            receiver.handleError(response)
        }
    }

    /**
     * Callback form of onGetCheckoutOrderStatusSuccess.
     */
    class OrderStatusReference(private val receiver: CheckoutViewModel) : Function1<CheckoutPendingStatus, Unit> {

        override fun invoke(status: CheckoutPendingStatus) {
            onOrderStatus(status)
        }

        public fun onOrderStatus(status: CheckoutPendingStatus) {
            receiver.onGetCheckoutOrderStatusSuccess(status)
        }
    }

    /**
     * Error callback that runs onComplete and then clears isLoading; the error itself is not
     * shown.
     */
    class ErrorCallback(
        private val onComplete: () -> Unit,
        private val model: CheckoutViewModel,
    ) : Function1<ErrorResponse, Unit> {

        override fun invoke(errorResponse: ErrorResponse) {
            onComplete()
            model.isLoading.value = false
        }
    }

    /**
     * Ignores the cart it receives and reports the error it was built with.
     */
    class SyncCartHandler(private val model: CheckoutViewModel, private val response: ErrorResponse) : Function1<SyncCart, Unit> {

        override fun invoke(syncCart: SyncCart) {
            model.handleError(response)
        }
    }

    /**
     * Passes the throwable to handleError; the collector is not used.
     */
    class CheckDeliveryErrorHandler(private val model: CheckoutViewModel) {

        suspend fun invokeSuspend(collector: FlowCollector<Brand?>, e: Throwable) {
            model.handleError(e)
        }
    }

    /**
     * Same as CheckDeliveryErrorHandler, for the future-slot flow.
     */
    class FutureOrderTimesErrorHandler(private val model: CheckoutViewModel) {

        suspend fun invokeSuspend(collector: FlowCollector<List<FutureOrderTimeResponse>>, e: Throwable) {
            model.handleError(e)
        }
    }

    /**
     * Forwards each emitted list to onResult.
     */
    class FutureOrderTimesCollector(private val onResult: (List<FutureOrderTimeResponse>) -> Unit) : FlowCollector<List<FutureOrderTimeResponse>> {

        override suspend fun emit(value: List<FutureOrderTimeResponse>) {
            onResult(value)
        }
    }

    /**
     * A null brand leaves checkoutResult unchanged. Otherwise it is true only for an invalid brand
     * with a reason: valid false with a reason gives true, valid false without one gives false,
     * and any valid brand gives false.
     */
    class DeliveryValidityCollector(private val model: CheckoutViewModel) : FlowCollector<Brand?> {

        override suspend fun emit(value: Brand?) {
            if (value != null) {
                model._checkoutResultLiveData.value = value.valid.not() && value.invalidReason != null
            }
        }
    }

    /**
     * Callback for a placed order and its cart. The checkout's payment type is resolved to a name,
     * stored on a copy of the order, and the copy is published. Only cash orders are also tracked,
     * through trackPurchase and submitOrder, and submitOrder receives the resolved name as its
     * payment method id.
     */
    class PlaceOrderCallback(private val checkout: Checkout, private val model: CheckoutViewModel, private val isCashOrder: Boolean) :
        Function2<Order, SyncCart, Unit> {

        override fun invoke(placeOrder: Order, syncCart: SyncCart) {
            // The checkout's payment type is resolved and stored on the placed order
            PaymentMethod.resolve(checkout.paymentType() ?: "").let {
                placeOrder.copy(paymentMethod = it).let { updatedOrder ->
                    model.orderPlaced.value = updatedOrder

                    if (isCashOrder) {
                        model.checkoutEventTracker.trackPurchase(model.repository.getCart(), updatedOrder)
                        model.submitOrder(
                            order = updatedOrder,
                            syncCart = syncCart,
                            paymentMethodId = it,
                        )
                    }
                }
            }
        }
    }

    /**
     * After a sync, clears any scheduled delivery and reloads delivery slots for the returned
     * cart's store.
     */
    class SyncCartStoreUpdater(private val model: CheckoutViewModel) : Function1<SyncCart?, Unit> {

        override fun invoke(invoke: SyncCart?) {
            model.clearScheduleDeliveryIfNeeded()
            invoke?.storeId?.let { model.loadFutureOrderTimesForStore(it) }
        }
    }

    /**
     * Helpers for a per-store pick-up search; lng is the position passed on to toUiModelList.
     */
    @Suppress("TooManyFunctions")
    class StoresFetcher(
        private val model: CheckoutViewModel,
        private val lng: LatLng,
    ) {
        /**
         * Passes store flow errors to handleError; the collector is not used.
         */
        class StoresErrorHandler(private val model: CheckoutViewModel) {

            suspend fun invokeSuspend(collector: FlowCollector<List<PickUpStoreUiModel>>, e: Throwable) {
                model.handleError(e)
            }
        }


        class PickUpStoresFlowHandler {

            // A failed store lookup contributes no stores
            suspend fun invokeSuspend(collector: FlowCollector<List<PickUpStoreResponse>>, e: Throwable) {
                collector.emit(emptyList())
            }
        }

        /**
         * Builds a flow that queries pick-up stores for each id in turn and emits one mapped list
         * per query; a failed query emits an empty list instead of ending the flow.
         */
        class StoreDistanceFetcher(
            private val storeIds: List<Int>,
            private val model: CheckoutViewModel,
            private val lng: LatLng,
        ) {
            fun fetch() = flow<List<PickUpStoreUiModel>> {
                for (i in storeIds) {
                    model.repository.getPickUpStores(i.toString())
                        .catch { PickUpStoresFlowHandler().invokeSuspend(this, it) }
                        .collect(StoreMapCollector(this, lng, model))

                }
            }

            class StoreMapCollector(
                private val target: FlowCollector<List<PickUpStoreUiModel>>,
                private val lng: LatLng,
                private val model: CheckoutViewModel,
            ) : FlowCollector<List<PickUpStoreResponse>> {
                /**
                 * Converts responses to UI models using the given position and the current app
                 * language.
                 */
                override suspend fun emit(value: List<PickUpStoreResponse>) {
                    target.emit(
                        value.toUiModelList(
                            lng,
                            model.getAppLanguageUseCase.getAppLanguage(),
                        ),
                    )
                }
            }
        }

        /**
         * Function object that builds a LatLng from latitude and longitude.
         */
        object LatLngFactory : Function2<Double, Double, LatLng> {
            override fun invoke(lat: Double, lng: Double): LatLng {
                return LatLng(lat, lng)
            }
        }

        /**
         * Adds each emitted batch to the stores already held rather than replacing them.
         */
        class StoresCollector(private val model: CheckoutViewModel) : FlowCollector<List<PickUpStoreUiModel>> {
            class StoreDistanceComparator : Comparator<PickUpStoreUiModel> {
                override fun compare(o1: PickUpStoreUiModel, o2: PickUpStoreUiModel): Int {
                    // Ascending distance, nearest first: stores at 2.5 and 0.8 put the 0.8 store
                    // first.
                    return compareValues(o1.distance, o2.distance)
                }
            }

            // Merges the new stores into the known ones and selects the nearest
            override suspend fun emit(selectedPickupOrdersList: List<PickUpStoreUiModel>) {
                // Earlier stores are kept and the new batch appended before sorting; nothing
                // removes duplicates.
                val pastOrderValue = model.storesLiveData.value
                val pastOrdersList = pastOrderValue ?: listOf()
                val updatedStoresList = pastOrdersList + selectedPickupOrdersList
                val shortedList = StoreDistanceComparator().let { comp -> updatedStoresList.sortedWith(comp) }
                model.storesLiveData.value = shortedList
                model.isPickUpStoreFound.value = shortedList.isNotEmpty()
                if (shortedList.isNotEmpty()) {
                    val currentStoreID = shortedList.first()
                    model.selectedPickUpStoreLiveData.value = currentStoreID
                    model.setFutureTime(currentStoreID.storeUid)
                }
            }
        }
    }

    /**
     * Another handleError wrapper, taking an error response as a callback.
     */
    class StoresErrorReference(private val receiver: CheckoutViewModel) : Function1<ErrorResponse, Unit> {
        override fun invoke(response: ErrorResponse) {
            handleError9(response)
        }

        public fun handleError9(response: ErrorResponse) {
            receiver.handleError(response)
        }
    }
}
