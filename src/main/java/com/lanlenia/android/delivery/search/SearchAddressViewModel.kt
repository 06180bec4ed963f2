/*
 * Holds the state of the address search: it runs text queries through PlaceSearcher, maps each
 * GPlace to a Location in addresses, and on a row pick fetches that place's coordinates from the
 * Places SDK into selectedLocation. The view does not start searches directly; trySearch stores
 * the latest query and returns one shared runnable for the caller to schedule. That runnable
 * searches whatever query is stored when it fires. isLoading from the base class tracks both the
 * search and the fetch.
 */
package com.lanlenia.android.delivery.search

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.AddressListSource
import com.lanlenia.android.delivery.entity.Location
import javax.inject.Inject
import app.places.PlaceSearcher
import viewmodel.BaseViewModel

class SearchAddressViewModel @Inject constructor(
  private val liveChatHelper: LiveChatHelper,
  val repository: PlaceSearcher,
  app: Application,
  dispatchersProvider: ScopeProvider
) : BaseViewModel(app, dispatchersProvider), AddressListSource {

  private val locationsLiveData = MutableLiveData<List<Location>>()

  val selectedLocation = MutableLiveData<Location>()
  private var placesClient: PlacesClient? = null

  private var searchQuery: String? = null
  private var lastSearchTime: Long? = null
  /**
   * The same instance is handed out on every call, which is what lets the caller's removeCallbacks
   * cancel an earlier post.
   */
  private val searchRunnable = Runnable {
    retrySearch()
  }

  fun search(query: String?) {
    isLoading.value = true
    query?.let { text ->
      repository.search(text, { list: List<GPlace>? ->
        isLoading.value = false
        // A null list clears loading but leaves the previous suggestions in place.
        if (list != null) {
          locationsLiveData.value = list.map {
            Location(
              name = it.mainText,
              address = it.secondaryText,
              googlePlaceId = it.placeId
            )
          }
        }
      }, ::handleError)
    }
  }

  private fun retrySearch() {
    // Clears the recorded time first, so isSearchAllowed is true for the next trySearch.
    setLastSearchTime(null)
    search(searchQuery)
  }

  fun setLastSearchTime(time: Long?) {
    lastSearchTime = time
  }

  // Allowed when no time is recorded or less than 300 ms have passed since it
  fun isSearchAllowed(): Boolean {
    return lastSearchTime == null || System.currentTimeMillis() - lastSearchTime!! < 300L
  }

  fun trySearch(
    query: String?,
    onUiCancel: (searchRunnable: Runnable) -> Unit
  ): Boolean {
    query?.let {
      // The query is stored even when the search is not allowed, so a later run of the runnable
      // uses it.
      searchQuery = query
      if (isSearchAllowed()) {
        repository.cancel()
        onUiCancel(searchRunnable)
        return true
      }
    }
    return false
  }

  override val addresses: LiveData<List<Location>> get() = locationsLiveData

  override fun selectAddress(position: Int) {
    isLoading.value = true
    // An out-of-range position yields null from getOrNull, so no fetch starts.
    addresses.value?.getOrNull(position)?.let { location ->
      isLoading.value = true
      // Only ID, name and coordinates are requested; onPlaceFetched reads just the coordinates.
      val placeFields: List<Place.Field> =
        listOf(
          Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG
        )
      val request =
        FetchPlaceRequest.builder(location.googlePlaceId.orEmpty(), placeFields).build()
      // A null placesClient, which means initPlaces has not run, skips the fetch and clears
      // loading through the run branch.
      placesClient?.fetchPlace(request)
        ?.addOnCompleteListener { onPlaceFetched(location, it) }
        ?.addOnCanceledListener { clearLoading() }
        ?.addOnFailureListener { onFetchFailed(it) }
        ?: run { isLoading.value = false }
    }
  }

  private fun onPlaceFetched(
    location: Location,
    it: Task<FetchPlaceResponse>
  ) {
    if (it.isSuccessful && it.result != null) {
      val latLng: LatLng? = it.result?.place?.latLng
      // The new Location keeps only the row's name plus coordinates; address and place ID are
      // dropped.
      selectedLocation.value = Location(
        latitude = latLng?.latitude,
        longitude = latLng?.longitude,
        name = location.name
      )
    }
    isLoading.value = false
  }

  private fun onFetchFailed(it: Exception) {
    isLoading.value = false
  }

  private fun clearLoading() {
    isLoading.value = false
  }

  fun initPlaces(applicationContext: Context) {
    placesClient = Places.createClient(applicationContext)
  }
}
