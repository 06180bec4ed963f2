/*
 * Backs both the saved-address list screen and the add/edit address screen, keeping their state in
 * LiveData fields that repository callbacks update on success or error. Editing an address that
 * has coordinates first reverse-geocodes them through requestAddress and then sends updateAddress;
 * an address without coordinates is updated directly, and a new address goes straight to
 * createAddress. The fetched list is cached in savedLocationList so later non-forced loads can
 * skip the repository. The view and the location provider are nullable and attached by separate
 * calls, and any call made through them before attachment is skipped.
 */
package com.lanlenia.android.delivery

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanlenia.android.common.AddressType
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.entity.UpdateAddressRequest
import analytics.ScreenViewEvent
import app.delivery.ui.AddressLabelProvider
import app.util.buildAndroidKey
import app.util.emptyToMinusOne
import com.lanlenia.android.delivery.AddEditDeliveryAddressFragment
import viewmodel.BaseViewModel

/**
 * Implements DeliveryAddressContract, so the overridden members are the ones the screens reach
 * through that contract.
 */
class DeliveryAddressViewModel(
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val liveChatHelper: LiveChatHelper,
    private val deliveryEventTracker: DeliveryAnalyticsTracker,
    private val getUserPhoneNumberUseCase: AddressLabelProvider,
    application: Application,
    dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider),
    DeliveryAddressContract {

    /**
     * Filled by the location provider's coordinate callback with the reverse-geocoded address,
     * carrying the raw latitude and longitude.
     */
    val editingLocation = MutableLiveData<Location>()
    override var isEditMode: Boolean = false
    /**
     * Cache of the last successful fetch; null until a fetch completes and reset to null on every
     * forced refresh.
     */
    private var savedLocationList: List<Location>? = null
    /**
     * Set by attachView; until then the close and setRedeemed calls in the save callbacks do
     * nothing.
     */
    private var view: DeliveryView? = null
    private var fragmentView: DeliveryAddressMarker? = null

    // --- LiveData for Delivery Address Screen ---
    val savedLocations = MutableLiveData<List<Location>>()
    // Only the normal addresses
    private val normalSavedLocations = savedLocations.map { locations ->
        locations.filter { it.addressType == AddressType.NORMAL_ADDRESS }
    }
    // All addresses that are not normal ones
    private val favoriteAddresses = savedLocations.map { locations ->
        locations.filter { it.addressType != AddressType.NORMAL_ADDRESS }
    }
    /**
     * Holds the index of the first address with isDefault set, or -1 when none has it, as
     * indexOfFirst returns; for a list [plain, default, default] it becomes 1.
     */
    private val selectedIndex = MutableLiveData<Int>()
    /**
     * Written only by setCurrentLocation.
     */
    private val mutableSelectedLocation = MutableLiveData<Location>()
    val selectedLocation: LiveData<Location>
        get() = mutableSelectedLocation // For current screen location

    // --- LiveData for Add/Edit Delivery Address Screen ---
    val selectedAddressType = MutableLiveData<AddressType?>()
    /**
     * A null or any other type maps to false, so at most one of the home and office flags is true
     * at a time.
     */
    val homeAddressSelected: LiveData<Boolean> =
        selectedAddressType.map { it == AddressType.HOME_ADDRESS }
    val officeAddressSelected: LiveData<Boolean> =
        selectedAddressType.map { it == AddressType.OFFICE_ADDRESS }

    // --- Common LiveData ---
    val savingFlag = MutableLiveData<Boolean>()       // select the new address after saving it
    val updatingFlag = MutableLiveData<Boolean>()     // close the screen after saving a new address
    /**
     * Stays null until initLocationProvider receives a non-null activity; before that,
     * requestCurrentLocation only raises the loading flag.
     */
    private var locationProvider: LocationProvider? = null
    private var placesClient: PlacesClient? = null

    // State while a new address is being created
    private val _createAddressInProgress = MutableLiveData<Boolean>()
    /**
     * Read-only view of the create progress state.
     */
    val createAddressInProgress: LiveData<Boolean> = _createAddressInProgress

    // State while an existing address is being updated
    private val _addEditScreenSaveInProgress = MutableLiveData<Boolean>()
    val addEditScreenSaveInProgress: LiveData<Boolean> = _addEditScreenSaveInProgress

    /**
     * Written only when the label provider returns a non-null value; otherwise the previous value
     * stays.
     */
    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = _phoneNumber

    /**
     * Written by refreshSelectedLocation and published through currentSelectedLocationForAdapter.
     */
    private val mutableCurrentLocation = MutableLiveData<Location>()

    // Used by screen observers
    val currentSelectedLocationForAdapter: LiveData<Location> = mutableCurrentLocation
    /**
     * The loading flag raised here is cleared by the provider's permission-denied callback or by
     * the reverse-geocode success callback set up in initLocationProvider.
     */
    override fun requestCurrentLocation() {
        isLoading.value = true
        locationProvider?.requestLocation()
    }

    /**
     * Only records a screen-view event named after the add/edit fragment's simple class name; it
     * does not open any screen itself.
     */
    fun openAddAddressScreen(activity: Activity) {
        deliveryEventTracker.trackScreen(
            activity, ScreenViewEvent(
                className = AddEditDeliveryAddressFragment::class.java.simpleName,
            )
        )
    }

    /**
     * The persisted selection is rewritten only when the updated address has the same id as the
     * selected address.
     */
    private fun updateCurrentLocationIfSelected(updatedLocation: Location) {
        // Reads the persisted selection fresh each time, so the comparison uses what the
        // repository holds now rather than mutableSelectedLocation.
        val selectedAddressId = deliveryAddressRepository.getSelectedAddress()?.id
        if (selectedAddressId == updatedLocation.id) {
            // Replaces the stored selection with the updated copy, so later reads get the edited
            // name, contact and region fields.
            deliveryAddressRepository.setSelectedAddress(location = updatedLocation)
        }
    }
    // --- Methods for Add/Edit Delivery Address Screen ---
    override fun saveAddress(
        address: Location?,
        addressName: String?,
        addressInfo: String?,
        addressInformation: String?,
        contactNumber: String,
        addressStoreName: String?,
        addressStoreId: String?,
        addressAreaId: String?,
        isDefault: Boolean,
        className: String,
        idResId: Int
    ) {
        // The update path needs both edit mode and a non-null address; a null address in edit mode
        // falls through to creating a new address.
        if (isEditMode && address != null) {
            _addEditScreenSaveInProgress.value = true // Use specific progress state
            // With coordinates, region ids, post code and the store and area fields come from the
            // reverse-geocode result, and the addressStore and addressAreaId arguments are not
            // used.
            if (address.hasCoordinates()) {
                // Each outcome clears the update progress flag: a null geocode result ends without
                // an update, an update success rewrites a matching selection and calls
                // setRedeemed(false), and an error reaches showError and errorMessage.
                deliveryAddressRepository.requestAddress(
                    lat = address.latitude ?: 0.0,
                    lng = address.longitude ?: 0.0,
                    addressInfo = className.buildAndroidKey(idResId),
                    onSuccess = { innerLocation ->
                        innerLocation?.let { locationResult ->
                            deliveryAddressRepository.updateAddress(
                                address.id.toString(),
                                UpdateAddressRequest(
                                    addressName,
                                    addressInfo,
                                    "",
                                    "",
                                    "",
                                    "",
                                    locationResult.provinceId?.emptyToMinusOne(),
                                    locationResult.districtId?.emptyToMinusOne(),
                                    locationResult.subdistrictId?.emptyToMinusOne(),
                                    locationResult.postCode,
                                    "",
                                    addressInformation,
                                    isDefault,
                                    contactNumber,
                                    locationResult.storeName,
                                    locationResult.storeId,
                                    locationResult.areaId,
                                    address.latitude.toString(),
                                    address.longitude.toString(),
                                    selectedAddressType.value,
                                ),
                                onSuccess = {
                                    _addEditScreenSaveInProgress.value = false
                                    it?.let { updatedAddress ->
                                        updateCurrentLocationIfSelected(updatedAddress)
                                    }
                                    view?.setRedeemed(false)
                                },
                                onError = {
                                    showError(it)
                                    _addEditScreenSaveInProgress.value = false
                                    it?.message?.let { msg -> errorMessage.value = msg }
                                }
                            )
                        }
                        if (innerLocation == null) _addEditScreenSaveInProgress.value = false
                    },
                    onError = {
                        showError(it)
                        _addEditScreenSaveInProgress.value = false
                        it?.message?.let { msg -> errorMessage.value = msg }
                    }
                )
            } else {
                // Without coordinates, the region fields come from the passed address, the store
                // and area values come from the arguments, and latitude and longitude are sent as
                // null.
                deliveryAddressRepository.updateAddress(
                    address.id.toString(),
                    UpdateAddressRequest(
                        addressName,
                        addressInfo,
                        "",
                        "",
                        "",
                        "",
                        address.provinceId?.emptyToMinusOne(),
                        address.districtId?.emptyToMinusOne(),
                        address.subdistrictId?.emptyToMinusOne(),
                        address.postCode,
                        "",
                        addressInformation,
                        isDefault,
                        contactNumber,
                        addressStoreName,
                        addressStoreId,
                        addressAreaId,
                        null,
                        null,
                        selectedAddressType.value,
                    ),
                    onSuccess = {
                        _addEditScreenSaveInProgress.value = false
                        it?.let { updatedAddress ->
                            updateCurrentLocationIfSelected(updatedAddress)
                        }
                        view?.setRedeemed(false)
                    },
                    onError = {
                        showError(it)
                        _addEditScreenSaveInProgress.value = false
                        it?.message?.let { msg -> errorMessage.value = msg }
                    }
                )
            }
        } else {
            // This is for adding a NEW address from the Add/Edit screen
            _createAddressInProgress.value = true
            // With a null address, every region, store and coordinate field in the request is
            // null. The progress flag is cleared even when the success result is null, but the
            // cache clear and the view calls run only for a non-null result.
            deliveryAddressRepository.createAddress(
                CreateAddressRequest(
                    addressName,
                    addressInfo,
                    "",
                    "",
                    "",
                    "",
                    address?.provinceId?.emptyToMinusOne(),
                    address?.districtId?.emptyToMinusOne(),
                    address?.subdistrictId?.emptyToMinusOne(),
                    address?.postCode,
                    "",
                    addressInformation,
                    isDefault,
                    contactNumber,
                    address?.storeName,
                    address?.storeId,
                    address?.areaId,
                    address?.latitude?.toString(),
                    address?.longitude?.toString(),
                    selectedAddressType.value,
                ),
                onSuccess = {
                    it?.let { newAddress ->
                        deliveryAddressRepository.clearCache()
                        // updatingFlag alone decides between closing and setRedeemed(true), while
                        // savingFlag only adds persisting the new address as selected. For
                        // example, saving=true and updating=false persists the address, then calls
                        // setRedeemed(true).
                        if (savingFlag.value == true) { // Special logic for "save and select"
                            deliveryAddressRepository.setSelectedAddress(newAddress)
                            if (updatingFlag.value == true) {
                                view?.close()
                            } else {
                                view?.setRedeemed(true)
                            }
                        } else if (updatingFlag.value == true) {
                            view?.close()
                        } else {
                            view?.setRedeemed(true)
                        }
                    }
                    _createAddressInProgress.value = false
                },
                onError = {
                    showError(it)
                    _createAddressInProgress.value = false
                    it?.message?.let { msg -> errorMessage.value = msg }
                }
            )
        }
    }

    /**
     * postValue is used because it can be called from any thread, whatever thread execute runs
     * this block on.
     */
    fun loadUserPhoneNumber() {
        execute {
            val phone = getUserPhoneNumberUseCase.getAddressLabel()
            if (phone != null) {
                _phoneNumber.postValue(phone)
            }
        }
    }

    /**
     * A forced refresh always goes to the repository. A non-forced call returns the cached list,
     * when one exists, without any request.
     */
    override fun loadLocations(forceRefresh: Boolean) {
        if (!forceRefresh) {
            // without a refresh, a cached list is shown again
            val cachedList = savedLocationList
            if (cachedList != null) {
                isLoading.value = false
                // A fresh copy is posted, so observers get a new list instance rather than the
                // cached object.
                savedLocations.value = cachedList.toList()
                // Recomputed from the cache so the index matches the list that was just posted.
                selectedIndex.value = cachedList.indexOfFirst { loc -> loc.isDefault }
                return
            }
        } else {
            // on refresh, clear the shown list and the cached one
            savedLocations.value = ArrayList()
            savedLocationList = null
        }

        isLoading.value = true
        // forceRefresh is passed on as locationSupport, so only forced loads send true.
        deliveryAddressRepository.fetchAddresses(
            locationSupport = forceRefresh,
            onSuccess = { result ->
                result?.let {
                    savedLocations.value = it.toList()
                    selectedIndex.value = it.indexOfFirst { loc -> loc.isDefault }
                    // Caching after posting means the next non-forced loadLocations reuses this
                    // list instead of fetching.
                    savedLocationList = it
                    isLoading.value = false
                }
            },
            onError = { throwable ->
                showError(throwable)
                throwable?.message?.let { msg -> errorMessage.value = msg }
            }
        )
    }

    /**
     * A successful delete triggers a forced reload, which clears the cache and fetches again. On
     * error, the last cached list is shown again, or null if nothing has been fetched.
     */
    override fun deleteLocation(id: Long) {
        isLoading.value = true
        deliveryAddressRepository.deleteAddress(
            id = id.toString(),
            onSuccess = {
                loadLocations(true)
            },
            onError = {
                showError(it)
                savedLocations.value = savedLocationList?.toList()
                it?.message?.let { msg -> errorMessage.value = msg }
            }
        )
    }



    /**
     * Tracks the isDefault flag of the chosen address, publishes the address, persists it as the
     * selection and clears the repository cache, in that order.
     */
    fun setCurrentLocation(location: Location) {
        deliveryEventTracker.trackDelivery(location.isDefault)
        // Update internal state for Delivery Screen and persist it
        mutableSelectedLocation.value = location
        deliveryAddressRepository.setSelectedAddress(location)
        deliveryAddressRepository.clearCache()
    }

    override fun selectLocation(position: Int) {
        // The position indexes the normal-address subset, not the full savedLocations list; a
        // position outside that subset is ignored by getOrNull.
        normalSavedLocations.value?.getOrNull(position)?.let {
            setCurrentLocation(it)
        }
    }

    /**
     * Exposes the full, unfiltered list through the contract.
     */
    override val savedLocationsLiveData: LiveData<List<Location>>
        get() = savedLocations

    /**
     * Clears isDefault on the returned object before publishing it. When nothing is stored, null
     * is published.
     */
    fun refreshSelectedLocation() {
        val lastLocation = deliveryAddressRepository.getSelectedAddress()
        lastLocation?.isDefault = false
        mutableCurrentLocation.value = lastLocation
    }

    /**
     * Delegates to the repository's last stored location.
     */
    fun getStoredLocation(): Location? = deliveryAddressRepository.getLastLocation()

    /**
     * A null activity leaves everything unchanged. Each call with an activity builds a new
     * provider and replaces both callbacks and the places client.
     */
    override fun initLocationProvider(activity: Activity?, lifecycle: Lifecycle, className: String, idResId: Int) {
        activity?.let {
            locationProvider = LocationProvider(it, lifecycle)
            locationProvider?.onPermissionDenied = {
                // stop loading when the location permission is denied
                isLoading.value = false
            }
            // Each coordinate fix is reverse-geocoded. The result is copied with the fix's own
            // latitude and longitude, and loading is cleared even when the result is null.
            locationProvider?.onCoordinates = { lat, lng ->
                deliveryAddressRepository.requestAddress(
                    lat = lat,
                    lng = lng,
                    addressInfo = className.buildAndroidKey(idResId),
                    onSuccess = {
                        it?.let {
                            editingLocation.value = it.copy(
                                latitude = lat, longitude = lng
                            )
                        }
                        isLoading.value = false
                    },
                    onError = { showError(it) }
                )
            }
            // Uses the context supplied by BaseViewModel.
            placesClient = Places.createClient(context)
        }
    }

    /**
     * Replaces any previously attached view.
     */
    override fun attachView(view: DeliveryView) {
        this.view = view
    }

    override fun attachFragmentView(view: DeliveryAddressMarker) {
        this.fragmentView = view
    }

    /**
     * Choosing the current type again resets it to normal; for example HOME then HOME gives
     * NORMAL_ADDRESS, while HOME then OFFICE gives OFFICE_ADDRESS. A null type always gives
     * NORMAL_ADDRESS.
     */
    fun toggleAddressType(type: AddressType?) {
        if (type == null) {
            selectedAddressType.value = AddressType.NORMAL_ADDRESS
        } else {
            if (selectedAddressType.value != type)
                selectedAddressType.value = type
            else
                selectedAddressType.value = AddressType.NORMAL_ADDRESS
        }
    }
}
