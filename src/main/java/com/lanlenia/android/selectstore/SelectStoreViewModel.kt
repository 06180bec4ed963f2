/*
 * Loads stores through StoreRepository, sorts them by distance from the user's location, and keeps
 * the full list in allStores and the visible subset in displayedStores. Filtering always starts
 * again from allStores. Selection writes selectedStore, either directly or by an index into
 * displayedStores, so positions in the adapter and in this list must match.
 */
package com.lanlenia.android.selectstore

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import chat.ChatConnector
import com.google.android.gms.maps.model.LatLng
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.util.ScopeProvider
import java.util.Locale
import viewmodel.BaseViewModel

class SelectStoreViewModel(
    private val repository: StoreRepository,
    private val liveChatHelper: LiveChatHelper,
    selectStoreEventTracker: SelectStoreEventTracker,
    application: Application,
    dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * The list the adapter draws; allStores is the unfiltered base that filterStores searches.
     */
    val displayedStores = MutableLiveData<List<Store>>()
    val allStores = MutableLiveData<List<Store>>()
    val selectedStore = MutableLiveData<Store?>()

    private var userLocation: Location? = null
    /**
     * The setter is renamed for the JVM because its default name would clash with the explicit
     * setLocationEnabled(Boolean) below.
     */
    @set:JvmName("updateLocationEnabled") var locationEnabled: Boolean = false

    fun selectStore(store: Store) {
        selectedStore.value = store
    }

    fun setUserLocation(location: Location?) {
        userLocation = location
    }

    /**
     * Match is a case-insensitive substring on the trimmed name; stores with a null name never
     * match, and nothing happens before stores are loaded. Example: " Cent " becomes "cent", which
     * matches "Central Plaza".
     */
    fun filterStores(query: String) {
        allStores.value.let { stores ->
            if (stores.isNullOrEmpty()) return
            if (query.isEmpty()) {
                displayedStores.value = stores
            } else {
                val searchText = query.lowercase(Locale.getDefault()).trim()
                displayedStores.value = stores.filter { store ->
                    store.name?.lowercase(Locale.getDefault())?.trim()?.contains(searchText) ?: false
                }
            }
        }
    }

    fun loadStores() {
        isLoading.value = true
        // locationEnabled decides which endpoint the repository calls.
        repository.fetchStores(locationEnabled, {
            isLoading.value = false
            displayedStores.value

            // Nearest stores first
            it?.sortedWith(compareBy { store ->
                store.getDistanceToLocation(userLocation)
            })?.let { stores ->
                displayedStores.value = stores
                allStores.value = stores
            }
        }, ::handleError)
    }

    fun openLiveChat(context: Context): ChatConnector {
        return liveChatHelper.getChatUI(context = context)
    }

    /**
     * Coordinates are compared as exact doubles, so only values taken from a store itself, such as
     * a map marker's position, will match.
     */
    fun findStoreByLatLng(latLng: LatLng): Store? {
        return allStores.value?.find {
            it.storeLat == latLng.latitude && it.storeLong == latLng.longitude
        }
    }

    fun getUserLocation(): Location? {
        return userLocation
    }

    /**
     * The index refers to displayedStores, matching adapter positions; an out-of-range index such
     * as -1 is ignored by getOrNull.
     */
    fun onStoreSelect(index: Int) {
        displayedStores.value?.getOrNull(index)?.let { store ->
            selectedStore.value = store
        }
    }

    fun setLocationEnabled(isEnabled: Boolean) {
        locationEnabled = isEnabled
    }
}
