/*
 * Drives the main screen. On creation it registers the device's push token, loads stores and reads
 * the closed-store ordering setting. It then exposes one-shot events for deep links, push
 * messages, flex pages, loaded products, pizzas, promotions and the pickup announcement.
 * handleIntent turns an incoming Intent into one of those events, and each load method sets
 * isLoading, asks MainRepository for data and posts the result paired with its Source.
 * signedInState feeds two MediatorLiveData objects, one forwarding pending search text and one
 * refreshing the popup, so those paths run only after it is set.
 */
package com.lanlenia.android.main

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.facebook.ActivateAppEvent
import app.analytics4.EventsManager
import app.checkout.store.GetStoresUseCase
import app.common.CartKeys
import app.menu.domain.CanShowMenuUseCase
import app.menu.domain.SetMenuEnabledUseCase
import app.resource.SingleLiveEvent
import app.state.provider.AccessTokenProvider
import app.util.refresh
import analytics.PamManager
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Brand.InvalidReason
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.inbox.detail.PamPushNotificationData
import com.lanlenia.android.inbox.detail.PamPushNotificationParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.json.JSONObject
import userdevice.AddUserDeviceUseCase
import userdevice.StoreFirebaseTokenUseCase
import viewmodel.BaseViewModel

class MainViewModel(

    private val repository: MainRepository,
    private val mainEventTracker: MainEventTracker,
    getAccessTokenUseCase: AccessTokenProvider,
    val storeFirebaseTokenUseCase: StoreFirebaseTokenUseCase,
    val addUserDeviceUseCase: AddUserDeviceUseCase,
    val getStoresUseCase: GetStoresUseCase,
    private val shouldShowPickupAnnouncementUseCase: CanShowMenuUseCase,
    private val setIsPickupAnnouncementShownUseCase: SetMenuEnabledUseCase,
    private val facebookEventsManager: EventsManager,
    application: Application,
    dispatchersProvider: ScopeProvider

) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Both mediator callbacks require this to be true before they forward pending search text to
     * deepLinkMediator.
     */
    var isActionPending = false

    /**
     * This is read once in init from isStoreClosedOrderEnabled. It decides pickup for a CLOSED
     * brand and can switch pickup on when brandFlag is false.
     */
    private var pickupRequired = false

    /**
     * This is read only in the fallback branch of updateBrandAvailability, which applies !!, so it
     * must be non-null whenever a reason other than the three listed arrives.
     */
    var brandFlag: Boolean? = true

    var isPickupEnabled = true
        private set

    val promotionResult: SingleLiveEvent<Pair<Promotion, Source?>> = SingleLiveEvent()
    val productResult: SingleLiveEvent<Pair<Product, Source?>> = SingleLiveEvent()
    val pizzaResult: SingleLiveEvent<Triple<Pizza, Boolean, Source?>> = SingleLiveEvent()

    val loadingFlag = SingleLiveEvent<Boolean>()

    val popupLiveData: MutableLiveData<Popup> = MutableLiveData()
    val signedInState = SingleLiveEvent<Boolean>()

    val pendingSearchText = SingleLiveEvent<String?>()
    /**
     * A MediatorLiveData listens to its sources only while it has an active observer, so the
     * forwarding set up in init runs only while something observes deepLinkMediator.
     */
    val deepLinkMediator: MediatorLiveData<String?> = MediatorLiveData()

    private val popupMediator: MediatorLiveData<Popup?> = MediatorLiveData()
    /**
     * This does nothing. It exists so that observeForever keeps popupMediator active and its
     * signedInState source keeps being listened to without any UI observer.
     */
    private val popupMediatorObserver = Observer<Popup?> { }

    private val pendingDeepLinkEvent = SingleLiveEvent<String?>()
    val pendingDeepLink: LiveData<String?> = pendingDeepLinkEvent

    private val pushNotificationEvent = SingleLiveEvent<PamPushNotificationData>()
    val pushNotificationData: LiveData<PamPushNotificationData> = pushNotificationEvent

    private val pickupAnnouncementEvent = SingleLiveEvent<Boolean>()
    val pickupAnnouncementVisible: LiveData<Boolean>
        get() = pickupAnnouncementEvent

    init {

        addUserDevice()

        loadStores()

        pickupRequired = repository.isStoreClosedOrderEnabled()

        // Both sources write the same value, pendingSearchText, so the text goes out when the
        // later of a sign-in change and a text change makes the conditions hold.
        deepLinkMediator.addSource(signedInState) { onPendingTextChanged(it) }
        deepLinkMediator.addSource(pendingSearchText) { onSearchTextChanged(it) }

        popupMediator.addSource(signedInState) { onPopupVisibilityChanged(it) }
        // This is paired with removeObserver in onCleared, which releases the forever observer
        // when the ViewModel is cleared.
        popupMediator.observeForever(popupMediatorObserver)
    }

    override fun onCleared() {
        popupMediator.removeObserver(popupMediatorObserver)
        super.onCleared()
    }

    private fun observePopups() {
        // Errors are ignored, and only a successful fetch updates popupLiveData.
        repository.fetchPopup({ popupLiveData.value = it }, {})
    }

    fun loadProduct(
        productId: Int, pizzaId: Int, brandId: Int, source: Source? = null
    ) {

        isLoading.value = true

        // repository.fetchProducts takes pizzaId, productId, brandId in that order, which differs
        // from this method's parameter order.
        repository.fetchProducts(pizzaId, productId, brandId, {

            productResult.postValue(it to source)
            isLoading.value = false

        }, this::handleError)

    }

    private fun loadStores() {
        // Errors go to handleError. collect() with no action only drives the flow for its side
        // effects.
        execute {
            getStoresUseCase.getStores()
                .catch { handleError(it) }
                .collect()
        }
    }

    private fun hasSavedStore() = repository.isEnablePopup()

    private fun onPendingTextChanged(signedIn: Boolean) {
        if (!signedIn) {
            val pendingText = pendingSearchText.value
            // Example: signedIn false, pending text "pizza" and isActionPending true forwards
            // "pizza". An empty text or no pending action forwards nothing.
            if (!pendingText.isNullOrEmpty() && isActionPending) {
                deepLinkMediator.value = pendingSearchText.value
            }
        }
    }

    private fun onSearchTextChanged(text: String?) {

        // This applies the same rule from the text side. A signedInState that was never set is
        // null, and null == false is false, so it blocks forwarding.
        if (signedInState.value == false && !text.isNullOrEmpty() && isActionPending) {
            deepLinkMediator.value = pendingSearchText.value
        }
    }

    private fun onPopupVisibilityChanged(visible: Boolean?) {
        // The current popup is refreshed only when signedInState turns false, a popup is already
        // loaded and isLoginRequired is false.
        if (visible == false && popupLiveData.value != null && !isLoginRequired()) {
            popupLiveData.refresh()
        }
    }

    private fun addUserDevice() {

        execute {

            val token = storeFirebaseTokenUseCase()

            // The token from storeFirebaseTokenUseCase is passed on. Failures of this flow are
            // caught and dropped, so unlike loadStores they never reach handleError.
            addUserDeviceUseCase(token)
                .catch { }
                .collect()
        }


    }

    fun loadPizza(
        packageId: Int, crustId: Int, sizeId: Int, source: Source?
    ) {

        isLoading.value = true
        // fetchPizzas takes crustId first, then packageId and sizeId. The posted Boolean is true
        // only for crustId 86.
        repository.fetchPizzas(crustId, packageId, sizeId, {

            pizzaResult.postValue(Triple(it, crustId == 86, source))
            isLoading.value = false

        }, this::handleError)

    }

    fun loadPromotion(
        idPromotion: Int, idSelector: Int, menuType: Int, source: Source? = null
    ) {

        isLoading.value = true

        // fetchPromotions takes idSelector before idPromotion. On success one lambda posts the
        // result and clears isLoading.
        repository.fetchPromotions(idSelector, idPromotion, menuType, { promotionResult.postValue(it to source); isLoading.value = false }, this::handleError)

    }

    fun handleIntent(intent: Intent) {

        // Branches are tried in order: a CartKeys extra wins over a "pam" extra, and plain intent
        // data is used only when neither extra is present.
        when {


            intent.hasExtra(CartKeys.key) -> {
                // The extra is used as it is. Only the fallback intent data has its query cut, so
                // "menu/12?ref=push" becomes "menu/12".
                val deepLinkString =
                    intent.getStringExtra(CartKeys.key) ?: intent.data?.toString()
                        ?.substringBefore("?")

                deepLinkString?.let {
                    // An empty string, or no extra and no data, emits nothing.
                    if (it.isNotEmpty()) {
                        pendingDeepLinkEvent.value = it
                    }
                }
            }

            intent.hasExtra("pam") -> {
                val pamJson = intent.getStringExtra("pam")
                pamJson?.let {
                    val pushData = PamPushNotificationParser.fromJson(JSONObject(it), null, null, null)
                    // isShowInbox is compared with the string "true", so any other value, or null,
                    // falls through to the flex and url checks.
                    if (pushData.isShowInbox == "true") {
                        pushNotificationEvent.value = pushData
                    } else if (pushData.url.isNullOrEmpty() && !pushData.flex.isNullOrEmpty()) {
                        // A message with no link but a flex page opens that page.
                        flexPageEvent.value = pushData.flex
                    } else {
                        // A message with neither url nor flex emits nothing.
                        pushData.url?.let { url ->
                            pendingDeepLinkEvent.value = url.substringBefore("?")
                        }
                    }
                }
            }

            else -> {
                // Intents with no known extra emit their data up to the first "?". Intents without
                // data emit nothing.
                intent.data?.toString()?.let {
                    pendingDeepLinkEvent.value = it.substringBefore("?")
                }
            }
        }
    }

    fun setPushEnabled(enable: Boolean) {
        repository.setPopupShown(enable)
    }

    private fun setPickupAnnouncementShown(shown: Boolean) {
        // checkPickupAnnouncement calls this right after emitting the announcement, so the stored
        // flag is set in the same step.
        setIsPickupAnnouncementShownUseCase.ToggleMenuEnabled(shown)
    }

    fun isLoginRequired() = repository.isPopupShown()

    fun isSignedIn(): Boolean {
        return repository.isSignedIn()
    }

    fun getCustomerId(): String? = repository.getCustomerId()

    fun getBrandById(id: Int): Brand? {
        return repository.getBrand(id)
    }

    fun trackNavigationItem(navigationId: Int) {
        mainEventTracker.trackNavigation(navigationId)
    }

    fun updateBrandAvailability(invalidReason: InvalidReason?) {

        // CLOSED gives pickupRequired, and OUT_OF_AREA or OUT_OF_SERVICE gives false. A null or
        // other reason gives brandFlag || pickupRequired, so brandFlag false with pickupRequired
        // true still enables pickup.
        isPickupEnabled = when (invalidReason) {
            InvalidReason.CLOSED -> pickupRequired
            InvalidReason.OUT_OF_AREA -> false
            InvalidReason.OUT_OF_SERVICE -> false
            else -> brandFlag!! || pickupRequired
        }
    }

    fun logFacebookEvent() {
        facebookEventsManager.logEvent(ActivateAppEvent())
    }

    fun setAnalyticsUserId() {
        // PamManager.login runs only for a signed-in user whose customer id is non-null.
        if (isSignedIn()) {
            getCustomerId()?.let {
                PamManager.login(it)
            }
        }
    }

    fun trackTimingEvent(cartValue: Int, openTime: Long, scheduleTime: Long) {
        // Sign-in state is read when the event is tracked rather than taken from the caller.
        mainEventTracker.trackTiming(cartValue, openTime, scheduleTime, isSignedIn())
    }

    fun fetchUserProfile() {
        if (isSignedIn()) {
            val customerId = getCustomerId()
            // The user is fetched only when signed in but no customer id is held yet. Both
            // callbacks ignore the outcome.
            if (customerId.isNullOrEmpty()) {
                repository.fetchUser({ }, { })
            }
        }
    }

    fun checkPickupAnnouncement() {
        // When the menu can be shown, it emits true and records the announcement as shown.
        // Otherwise, with isEnablePopup true and no login required, it emits false and starts the
        // popup fetch; if neither holds, nothing is emitted.
        if (shouldShowPickupAnnouncementUseCase.canShowMenu()) {
            pickupAnnouncementEvent.value = true
            setPickupAnnouncementShown(true)
        } else if (hasSavedStore() && !isLoginRequired()) {
            pickupAnnouncementEvent.value = false
            observePopups()
        }
    }

    // The flex page of a PAM message opened from a push (FlexViewActivity shows it).
    private val flexPageEvent = SingleLiveEvent<String>()
    val flexPage: LiveData<String> = flexPageEvent
}
