/*
 * Drives the location map screen: place search, picking a search result, looking up an address for
 * a map point, and saving a chosen location. Results reach the screen through LiveData fields,
 * loadingLiveData is toggled around each request, and error messages are sent once through
 * errorEvent. searchAddress throttles searches: it stores the newest query and hands the caller a
 * runnable that actually runs the search. selectLocation needs placesClient to be set first, and
 * findAddress names its result from the address field, so the caller must fill in both beforehand.
 */
package com.lanlenia.android.locationmap

import mirazo.ScreenAnalyticsTracker
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse
import app.resource.SingleLiveEvent
import analytics.ScreenViewEvent
import app.locationmap.domain.ClearLocationUseCase
import app.locationmap.domain.FetchAddressUseCase
import app.locationmap.domain.IsLocationSetUseCase
import app.locationmap.domain.SaveTempAddressUseCase
import app.locationmap.domain.SearchPlacesUseCase
import app.util.buildAndroidKey

class LocationMapViewModel(
    checkIsAlreadyShowGuidelineUseCase: IsLocationSetUseCase,
    private val findAddressUseCase: FetchAddressUseCase,
    private val searchAddressUseCase: SearchPlacesUseCase,
    private val cancelSearchAddressUseCase: ClearLocationUseCase,
    private val saveTempAddressUseCase: SaveTempAddressUseCase,
    private val setAnalyticScreenUseCase: ScreenAnalyticsTracker,
) : ViewModel() {
    /**
     * Read once when the view model is created and not queried again later.
     */
    val isGuidelineShown = checkIsAlreadyShowGuidelineUseCase.isLocationSet()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorEvent = SingleLiveEvent<String>()
    val locationsLiveData = MutableLiveData<List<Location>>()
    val fetchedLocationLiveData = MutableLiveData<Location>()
    val currentLocationLiveData = MutableLiveData<Location?>()
    val latLngLiveData = MutableLiveData<LatLng>()
    val selectedLocationLiveData = MutableLiveData<Location>()
    var placesClient: PlacesClient? = null
    var address = ""
    var isSaving = false

    /**
     * Inside this lambda, this is the view model itself, so running it records the time and
     * searches the latest stored query.
     */
    private val retrySearchRunnable = Runnable { refreshSearch(this) }
    private var lastSearchTime: Long? = null
    private var lastSearchQuery: String? = null

    fun searchLocations(searchText: String?) {
        loadingLiveData.value = true
        searchText ?: return
        searchAddressUseCase.searchPlaces(
            searchText,
            { places ->
                loadingLiveData.value = false
                // A null result ends loading but keeps the previous list. Each place's main text
                // becomes the name and its secondary text becomes the address.
                places ?: return@searchPlaces
                locationsLiveData.value = places.map { place ->
                    Location(
                        address = place.secondaryText,
                        name = place.mainText,
                        googlePlaceId = place.placeId
                    )
                }
            },
            { errorResponse -> onSearchLocationFail(errorResponse) }
        )
    }

    fun selectLocation(position: Int) {
        loadingLiveData.value = true
        // An empty list or an out-of-range position skips the fetch and just clears the loading
        // flag.
        locationsLiveData.value?.getOrNull(position)?.let { location ->
            loadingLiveData.value = true
            val placeFields =
                listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
            val request = FetchPlaceRequest.builder(location.googlePlaceId.orEmpty(), placeFields).build()
            placesClient?.fetchPlace(request)
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        val response: FetchPlaceResponse? = task.result
                        val place: Place? = response?.place
                        val latLng = if (response == null || place == null) {
                            null
                        } else {
                            place.latLng
                        }
                        fetchedLocationLiveData.value = Location(
                            latitude = latLng?.latitude,
                            longitude = latLng?.longitude,
                            name = location.name,
                        )
                    }
                    loadingLiveData.value = false
                }
                ?.addOnCanceledListener { loadingLiveData.value = false }
                ?.addOnFailureListener { loadingLiveData.value = false }
                ?: run {
                    // A missing placesClient lands here and clears loading without making any
                    // request.
                    loadingLiveData.value = false
                }
        } ?: run { loadingLiveData.value = false }
    }

    fun updateLatLng(latLng: LatLng) {
        latLngLiveData.value = latLng
    }

    fun findAddress(lat: Double, lng: Double, className: String, resources: Int) {
        loadingLiveData.value = true
        findAddressUseCase.fetchAddress(
            latitude = lat,
            longitude = lng,
            context = className.buildAndroidKey(resources),
            successHandler = { location ->
                loadingLiveData.value = false
                location?.apply {
                    // The fetched name is replaced with the address field and the coordinates with
                    // the requested ones. A null location is still published as null.
                    name = this@LocationMapViewModel.address
                    latitude = lat
                    longitude = lng
                }
                currentLocationLiveData.value = location
            },
            failureHandler = { errorResponse -> onFindAddressFail(errorResponse) }
        )
    }

    fun saveLocation(location: Location?, name: String?) {
        location ?: return
        // An existing non-blank name wins; otherwise the trimmed argument is used, which may
        // itself be null.
        if (location.name.isNullOrBlank()) {
            location.name = name?.trim()
        }
        saveTempAddressUseCase.saveTempAddress(location)
    }

    fun searchAddress(searchText: String?, cancelRetryAction: (Runnable) -> Unit): Boolean {
        searchText?.let { text ->
            lastSearchQuery = text
            // For example, if a refresh ran at 1000 ms, a call at 1250 ms is refused, but its text
            // still becomes the query the next refresh uses. A call at 1301 ms clears the pending
            // search and hands the runnable over. lastSearchTime changes only when the runnable
            // runs.
            if (canSearchNow()) {
                cancelSearchAddressUseCase.clearLocation()
                cancelRetryAction(retrySearchRunnable)
                return true
            }
        }
        // A null text leaves the stored query unchanged.
        return false
    }

    private fun refreshSearch(viewModel: LocationMapViewModel) {
        viewModel.lastSearchTime = System.currentTimeMillis()
        viewModel.searchLocations(viewModel.lastSearchQuery)
    }

    // Rejects a new search while the previous one started less than 300 ms ago
    private fun canSearchNow(): Boolean {
        lastSearchTime?.let { searchTime ->
            val limit = 300L
            if (System.currentTimeMillis() - searchTime <= limit) {
                return false
            }
        }
        return true
    }

    /**
     * Returns false when there is no current location; otherwise the location's own
     * isStoreUnassigned check decides.
     */
    fun hasCurrentLocation() = currentLocationLiveData.value?.isStoreUnassigned() == true

    fun trackScreen(activity: Activity) {
        setAnalyticScreenUseCase.trackScreen(
            activity = activity,
            analyticScreen = ScreenViewEvent(LocationMapFragment::class.java.simpleName)
        )
    }

    private fun onFindAddressFail(errorResponse: ErrorResponse?) {
        // A failed lookup clears the previous current location, unlike a failed search, which
        // keeps the old list.
        currentLocationLiveData.value = null
        loadingLiveData.value = false
        errorResponse?.apply {
            errorEvent.value = message
        }
    }

    private fun onSearchLocationFail(errorResponse: ErrorResponse?) {
        loadingLiveData.value = false
        errorResponse?.apply {
            errorEvent.value = message
        }
    }
}
