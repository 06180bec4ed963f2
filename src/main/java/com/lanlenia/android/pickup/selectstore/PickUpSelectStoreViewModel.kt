/*
 * Lets the user pick a store for pick-up: it settles on a user location, loads the stores of every
 * brand in the cart, and publishes them sorted by distance. fetchUserLocation is the entry point,
 * and a usable location goes to updateUserLocation, which stores it and restarts the store fetch.
 * A missing location or a lookup failure leads to a permission request, and a refusal falls back
 * to DEFAULT_CENTER. A granted permission only fires permissionGranted. The store handed in
 * through saved state is flagged in each published list and can be taken as the selection with
 * getCurrentStore.
 */
package com.lanlenia.android.pickup.selectstore

import android.app.Application
import app.util.DEFAULT_CENTER
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cartbrand.CartBrandIds
import app.checkout.store.GetStoresUseCase
import app.nearbystores.NearbyStoreUiModel
import app.nearbystores.toUiModels
import app.permissions.RequestLocationPermissionUseCase
import app.resource.SingleLiveEvent
import app.state.provider.LocaleProvider
import app.state.provider.LocationLoader
import com.google.android.gms.maps.model.LatLng
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.map.ifBothNonNull
import com.lanlenia.android.pickup.selectstore.parcelable.PickUpSelectStoreParcelable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import permissions.PermissionResult
import viewmodel.BaseViewModel

class PickUpSelectStoreViewModel(
    private val getSelectedLocationUseCase: LocationLoader,
    private val requestLocationPermissionUseCase: RequestLocationPermissionUseCase,
    private val getStoresUseCase: GetStoresUseCase,
    private val getBrandsIdInCartUseCase: CartBrandIds,
    private val getAppLanguageUseCase: LocaleProvider,
    state: SavedStateHandle,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Read from the saved state. When it is null, no store is ever flagged or selected.
     */
    private val parcelable: PickUpSelectStoreParcelable? =
        state["pickUpSelectStoreParcelable"]

    private val _stores = MutableLiveData<List<NearbyStoreUiModel>>()
    val stores: LiveData<List<NearbyStoreUiModel>> get() = _stores

    private val permissionGrantedEvent = SingleLiveEvent<Unit>()
    val permissionGranted: LiveData<Unit> get() = permissionGrantedEvent

    private val _userLocation = MutableLiveData<LatLng>()
    val userLocation: LiveData<LatLng> get() = _userLocation

    private val _selectedStore = MutableLiveData<NearbyStoreUiModel>()
    val selectedStore: LiveData<NearbyStoreUiModel> get() = _selectedStore

    /**
     * Kept so that the next location update can cancel the running fetch before starting a new
     * one.
     */
    private var fetchStoresJob: Job? = null

    private fun setupFetchStores() {
        // A new location replaces the fetch before it; its batches add up from an empty list.
        fetchStoresJob?.cancel()
        var fetchedStores = emptyList<NearbyStoreUiModel>()
        fetchStoresJob = execute {
            // For each emission of brand ids, flatMapLatest drops the inner flow of the previous
            // emission and starts a new one.
            getBrandsIdInCartUseCase
                .brandIds()
                .flatMapLatest { brandIds ->
                    flow {
                        // Brands are handled one after another: each brand's store flow is
                        // collected to its end before the next brand starts. A brand whose flow
                        // fails yields an empty batch, so the other brands still load.
                        brandIds.forEach { brandId ->
                            getStoresUseCase
                                .getStores(brandId.toString())
                                .catch { emit(emptyList()) }
                                .collect { storeList ->
                                    val uiModels = storeList.toUiModels(
                                        _userLocation.value,
                                        getAppLanguageUseCase.getLocale()
                                    )
                                    // Distances in the models depend on the user location held
                                    // when the batch arrives, so updateUserLocation must set it
                                    // before fetching.
                                    emit(uiModels)
                                }
                        }
                    }
                }
                .catch { handleError(it) }
                .collect { newStores ->
                    val currentStores = fetchedStores + newStores
                    // For example, batches of 3 and then 2 stores publish lists of 3 and then 5.
                    fetchedStores = currentStores
                    // Mark the store passed in as the currently selected one
                    currentStores.forEach { store ->
                        if (parcelable?.let {
                                // A store matches only when its id and both coordinates equal the
                                // parcelable's values exactly.
                                store.id == it.id && store.coordinates.latitude == it.latitude && store.coordinates.longitude == it.longitude
                            } == true
                        ) {
                            // The flag is set on the model object itself and is never cleared
                            // here.
                            store.isCurrentStore = true
                        }
                    }
                    // Each batch is appended to the stores of this fetch, and the whole list is
                    // re-sorted by ascending distance.
                    _stores.value = currentStores.sortedWith(StoreDistanceComparator)
                }
        }
    }

    private fun requestLocationPermission(fragment: Fragment) {
        execute {
            requestLocationPermissionUseCase
                .requestPermission(fragment)
                .catch { handleError(it) }
                .collect { permission ->
                    if (permission is PermissionResult.Granted) {
                        // No location is set on this path, so fetching waits for the observer to
                        // act.
                        permissionGrantedEvent.value = Unit
                    } else {
                        // Any result other than Granted uses the default centre, so stores still
                        // load.
                        updateUserLocation(DEFAULT_CENTER)
                    }
                }
        }
    }

    fun getCurrentStore(storeList: List<NearbyStoreUiModel>) {
        parcelable?.let {
            // Until a batch holds the passed store, or when no parcelable was passed, the selected
            // store is left unchanged.
            _selectedStore.value = storeList.firstOrNull { store ->
                store.id == it.id && store.coordinates.latitude == it.latitude && store.coordinates.longitude == it.longitude
            } ?: return
        }
    }

    fun fetchUserLocation(fragment: Fragment) {
        // The first callback gets the lookup result and the second handles failure. A location
        // with both coordinates becomes the user location, and any other case asks for permission.
        getSelectedLocationUseCase.fetchLocation(
            { location ->
                ifBothNonNull(location?.latitude, location?.longitude) { latitude, longitude ->
                    updateUserLocation(LatLng(latitude, longitude))
                } ?: requestLocationPermission(fragment)
            },
            {
                requestLocationPermission(fragment)
            }
        )
    }

    fun updateUserLocation(userLatLng: LatLng) {
        // Set before the fetch restarts so the new batches measure distance from this point.
        _userLocation.value = userLatLng
        setupFetchStores()
    }

    private object StoreDistanceComparator : Comparator<NearbyStoreUiModel> {
        override fun compare(a: NearbyStoreUiModel, b: NearbyStoreUiModel): Int {
            // Ascending distance. Because sortedWith is stable, stores at equal distance keep
            // their arrival order.
            return compareValues(a.distance, b.distance)
        }
    }
}
