/*
 * Contract for a location-map presenter: it resolves a Location from coordinates plus a place id,
 * searches places from text input, and sets, clears and reports the chosen location. Results come
 * back through callbacks, and the error callback may receive null.
 */
package com.lanlenia.android.locationmap

import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse

interface LocationMapPresenter {
    fun requestLocation(
        latitude: Double,
        longitude: Double,
        placeId: String,
        onSuccess: (Location) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun setLocation(location: Location)

    fun clearLocation()

    fun searchPlaces(
        input: String,
        onSuccess: (List<GPlace>) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun isLocationSet(): Boolean
}
