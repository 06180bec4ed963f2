/*
 * Serves location lookups through API calls and preference storage. The address lookup for
 * coordinates and the place search go over the network, while the chosen address and a one-time
 * flag are kept in preferences. Only the latest place search is tracked, so that it can be
 * cancelled.
 */
package com.lanlenia.android.locationmap

import app.network.api.PizzaApi
import net.lordatro.ResultCallback
import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse
import app.common.StringConstants
import retrofit2.Call
import storage.PreferenceStorage

class LocationSearchRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage
) : LocationMapPresenter {

    private var pendingSearch: Call<List<GPlace>>? = null

    override fun requestLocation(
        lat: Double,
        lng: Double,
        context: String,
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Coordinates are sent in their default string form, so 13.75 goes out as "13.75".
        api.findAddress(lat.toString(), lng.toString(), context).apply {
            enqueue(
                ResultCallback(
                    successHandler = successHandler,
                    failureHandler = failureHandler
                )
            )
        }
    }

    override fun setLocation(tempAddress: Location) {
        // apply mutates the caller's object, so the caller's location and the value saved under
        // both keys all carry isDefault set to true.
        preferenceStorage.setPersistenceObject(
            key = StringConstants.locationKey(),
            value = tempAddress.apply { isDefault = true }
        )

        preferenceStorage.setPersistenceObject(
            key = StringConstants.savedAddressKey(),
            value = tempAddress
        )
    }

    override fun clearLocation() {
        pendingSearch?.run {
            cancel()
            pendingSearch = null
        }
    }

    override fun searchPlaces(
        query: String,
        successHandler: (List<GPlace>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Any earlier search that is still tracked is cancelled before the new call replaces it.
        clearLocation()
        pendingSearch = api.searchGooglePlaces(query).apply {
            enqueue(
                ResultCallback(
                    successHandler = successHandler,
                    failureHandler = failureHandler
                )
            )
        }
    }

    // Returns the previous state of the flag and marks it as set
    override fun isLocationSet(): Boolean {
        val locationSet = preferenceStorage.getBoolean(StringConstants.locationSetKey(), false)
        // On fresh storage the first call returns false and every later call returns true.
        if (!locationSet) {
            preferenceStorage.putBoolean(
                key = StringConstants.locationSetKey(),
                value = true
            )
        }
        return locationSet
    }
}
